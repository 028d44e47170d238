/*
 * Connects the summary fragment's view fields to the views of an inflated layout, and later clears
 * them. The constructor looks up each id in source and stores the view in the matching field of
 * target. unbind sets those fields back to null and can run only once for each binding.
 */
package com.ralnevik.workoutapp.workoutsessionsummary;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class WorkoutSessionSummaryFragment_ViewBinding implements Unbinder {
  public WorkoutSessionSummaryFragment target;

  public WorkoutSessionSummaryFragment_ViewBinding(WorkoutSessionSummaryFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.workoutSessionSummaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.workout_session_summary_recycler_view, "field 'workoutSessionSummaryRecyclerView'", RecyclerView.class);
    target.bottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.bottom_button_layout, "field 'bottomButtonLayout'", LinearLayout.class);
    target.shareWorkoutButton = Utils.findRequiredViewAsType(source, R.id.share_workout_button, "field 'shareWorkoutButton'", Button.class);
    target.primaryActionButton = Utils.findRequiredViewAsType(source, R.id.primary_action_button, "field 'primaryActionButton'", Button.class);
  }

  @Override
  public void unbind() {
    WorkoutSessionSummaryFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be freed while the fragment object itself
    // lives on.
    target.rootLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.workoutSessionSummaryRecyclerView = null;
    target.bottomButtonLayout = null;
    target.shareWorkoutButton = null;
    target.primaryActionButton = null;
  }
}
