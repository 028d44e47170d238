/*
 * Looks up the toolbar and recycler view by id, assigns them to the schedule selection fragment,
 * and clears them on unbind. Each lookup throws if the id is missing or the view has the wrong
 * type. After unbind the target is dropped, so a second unbind throws IllegalStateException.
 */
package com.ralnevik.workoutapp.coachscheduleselection;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

public class CoachScheduleSelectionFragment_ViewBinding implements Unbinder {
  private CoachScheduleSelectionFragment target;

  public CoachScheduleSelectionFragment_ViewBinding(CoachScheduleSelectionFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message if the toolbar id is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coachScheduleSelectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.coach_schedule_selection_recycler_view, "field 'coachScheduleSelectionRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoachScheduleSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.coachScheduleSelectionRecyclerView = null;
  }
}
