/*
 * Connects the day-of-week and day-of-month text views of a CalendarDayViewModel.ViewHolder to
 * views found by id in source, failing with the named field if either is missing or not a
 * TextView. unbind clears both references and the target, so a repeat call returns early.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class CalendarDayViewModel$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDayViewModel.ViewHolder target;

  public CalendarDayViewModel$ViewHolder_ViewBinding(
      CalendarDayViewModel.ViewHolder target, View source) {
    this.target = target;
    target.dayOfWeekTextView = Utils.findRequiredViewAsType(source, R.id.day_of_week_text_view,
        "field 'dayOfWeekTextView'", TextView.class);
    target.dayOfMonthTextView = Utils.findRequiredViewAsType(source, R.id.day_of_month_text_view,
        "field 'dayOfMonthTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarDayViewModel.ViewHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.dayOfWeekTextView = null;
    target.dayOfMonthTextView = null;
  }
}
