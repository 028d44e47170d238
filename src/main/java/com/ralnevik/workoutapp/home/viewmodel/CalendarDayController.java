/*
 * Turns a list of calendar days into one CalendarDayModel each, using the day's date as the model
 * id; setCalendarDays stores the list and asks for a rebuild.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.common.domain.model.CalendarDay;

import java.util.List;

public class CalendarDayController extends EpoxyController {

  private List<CalendarDay> calendarDays;

  @Override
  public void buildModels() {
    // The list must be set before any build, since iterating a null list throws.
    for (CalendarDay day : calendarDays) {
      new CalendarDayModel_()
          .id(day.getDate())
          .calendarDay(day)
          .addTo(this);
    }
  }

  public void setCalendarDays(List<CalendarDay> calendarDays) {
    this.calendarDays = calendarDays;
    requestModelBuild();
  }
}
