/*
 * Connects a week holder's five view fields to views found by id in an inflated item, and releases
 * them again. The constructor fills each field and throws if a view is missing or of the wrong
 * type, using the quoted field name in the error message; unbind nulls every field and works only
 * once per binding.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class CoachWeekModel$Holder_ViewBinding implements Unbinder {
  public CoachWeekModel.Holder target;

  public CoachWeekModel$Holder_ViewBinding(CoachWeekModel.Holder target, View source) {
    this.target = target;

    target.coachWeekTabLayout = Utils.findRequiredViewAsType(source, R.id.coach_week_tab_layout, "field 'coachWeekTabLayout'", TabLayout.class);
    target.coachWorkoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.coach_workout_recycler_view, "field 'coachWorkoutRecyclerView'", RecyclerView.class);
    target.startWorkoutButton = Utils.findRequiredViewAsType(source, R.id.start_workout_button, "field 'startWorkoutButton'", Button.class);
    target.unlockCoachView = Utils.findRequiredViewAsType(source, R.id.unlock_coach_view, "field 'unlockCoachView'", ViewGroup.class);
    target.unlockCoachButton = Utils.findRequiredViewAsType(source, R.id.unlock_coach_button, "field 'unlockCoachButton'", Button.class);
  }

  @Override
  public void unbind() {
    CoachWeekModel.Holder target = this.target;
    // A second unbind finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachWeekTabLayout = null;
    target.coachWorkoutRecyclerView = null;
    target.startWorkoutButton = null;
    target.unlockCoachView = null;
    target.unlockCoachButton = null;
  }
}
