/*
 * Looks up a calendar day cell's weekday and day-of-month TextViews by id and stores them in the
 * holder, then clears them in unbind. A missing or wrongly typed view makes findRequiredViewAsType
 * throw.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class CalendarDayModel$Holder_ViewBinding implements Unbinder {
  public CalendarDayModel.Holder target;

  @UiThread
  public CalendarDayModel$Holder_ViewBinding(CalendarDayModel.Holder target, View source) {
    this.target = target;

    target.dayOfWeekTextView = Utils.findRequiredViewAsType(source, R.id.day_of_week_text_view, "field 'dayOfWeekTextView'", TextView.class);
    target.dayOfMonthTextView = Utils.findRequiredViewAsType(source, R.id.day_of_month_text_view, "field 'dayOfMonthTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDayModel.Holder target = this.target;
    // Clearing sets target to null first, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayOfWeekTextView = null;
    target.dayOfMonthTextView = null;
  }
}
