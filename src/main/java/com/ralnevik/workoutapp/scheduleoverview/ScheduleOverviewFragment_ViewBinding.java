/*
 * Binds the fragment's recycler view from an inflated layout and clears it again. The constructor
 * looks up the required view by id and type, and unbind clears the field once and throws on a
 * second call.
 */
package com.ralnevik.workoutapp.scheduleoverview;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ScheduleOverviewFragment_ViewBinding implements Unbinder {
  public ScheduleOverviewFragment target;

  public ScheduleOverviewFragment_ViewBinding(ScheduleOverviewFragment target, View source) {
    this.target = target;

    target.scheduleOverviewRecyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_overview_recycler_view, "field 'scheduleOverviewRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleOverviewFragment target = this.target;
    // target is set to null on the first unbind, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleOverviewRecyclerView = null;
  }
}
