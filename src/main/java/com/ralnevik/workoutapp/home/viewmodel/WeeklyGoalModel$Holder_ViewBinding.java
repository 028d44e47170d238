/*
 * Looks up the weekly goal card's calendar list, progress layout, the two text views and the
 * set-goal button by id and stores them in the holder, then clears them in unbind. A missing or
 * mistyped view makes findRequiredViewAsType throw.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class WeeklyGoalModel$Holder_ViewBinding implements Unbinder {
  public WeeklyGoalModel.Holder target;

  @UiThread
  public WeeklyGoalModel$Holder_ViewBinding(WeeklyGoalModel.Holder target, View source) {
    this.target = target;

    target.calendarDaysRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_days_recycler_view, "field 'calendarDaysRecyclerView'", RecyclerView.class);
    target.weeklyProgressLayout = Utils.findRequiredViewAsType(source, R.id.weekly_progress_layout, "field 'weeklyProgressLayout'", LinearLayout.class);
    target.weeklyProgressTextView = Utils.findRequiredViewAsType(source, R.id.weekly_progress_text_view, "field 'weeklyProgressTextView'", TextView.class);
    target.daysCompletedTextView = Utils.findRequiredViewAsType(source, R.id.days_completed_text_view, "field 'daysCompletedTextView'", TextView.class);
    target.setGoalButton = Utils.findRequiredViewAsType(source, R.id.set_goal_button, "field 'setGoalButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyGoalModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws instead of silently doing
    // nothing.
    this.target = null;

    target.calendarDaysRecyclerView = null;
    target.weeklyProgressLayout = null;
    target.weeklyProgressTextView = null;
    target.daysCompletedTextView = null;
    target.setGoalButton = null;
  }
}
