/*
 * Connects WorkoutDurationModel.Holder to its layout: the constructor looks up
 * workoutDurationRecyclerView in the source view and stores it on the holder, and unbind clears
 * that field.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class WorkoutDurationModel$Holder_ViewBinding implements Unbinder {
  private WorkoutDurationModel.Holder holder;

  public WorkoutDurationModel$Holder_ViewBinding(WorkoutDurationModel.Holder target, View source) {
    this.holder = target;

    // Fails if the view is absent or is not a RecyclerView, and the error names the field.
    target.workoutDurationRecyclerView = Utils.findRequiredViewAsType(source, R.id.workoutDurationRecyclerView, "field 'workoutDurationRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkoutDurationModel.Holder target = holder;
    // The holder is cleared before the null check, so a second unbind does nothing.
    holder = null;
    if (target != null) {
      target.workoutDurationRecyclerView = null;
    }
  }
}
