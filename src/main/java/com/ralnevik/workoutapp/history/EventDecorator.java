/*
 * Draws a dot of the given color and radius under each calendar day that appears in the stored
 * date set; the calendar asks shouldDecorate per day and applies decorate to the days that match.
 */
package com.ralnevik.workoutapp.history;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {

  private final int color;
  private final HashSet<CalendarDay> dates;
  private final int radius;

  public EventDecorator(int color, int radius, Collection<CalendarDay> dates) {
    this.color = color;
    this.radius = radius;
    // The dates are copied into a HashSet, so each per-day check is a hash lookup and duplicate
    // dates collapse into one entry.
    this.dates = new HashSet<>(dates);
  }

  @Override
  public boolean shouldDecorate(CalendarDay day) {
    return dates.contains(day);
  }

  @Override
  public void decorate(DayViewFacade view) {
    view.addSpan(new DotSpan(radius, color));
  }
}
