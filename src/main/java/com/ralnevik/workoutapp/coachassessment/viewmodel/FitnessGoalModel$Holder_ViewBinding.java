/*
 * Looks up the fitness goal RecyclerView by id in the given root view and stores it on a
 * FitnessGoalModel.Holder. The lookup throws if the view is absent or has another type.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class FitnessGoalModel$Holder_ViewBinding implements Unbinder {
  private FitnessGoalModel.Holder target;

  public FitnessGoalModel$Holder_ViewBinding(FitnessGoalModel.Holder target, View source) {
    this.target = target;

    target.fitnessGoalRecyclerView = Utils.findRequiredViewAsType(source, R.id.fitness_goal_recycler_view, "field 'fitnessGoalRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FitnessGoalModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field makes a second unbind throw instead of running twice.
    this.target = null;

    target.fitnessGoalRecyclerView = null;
  }
}
