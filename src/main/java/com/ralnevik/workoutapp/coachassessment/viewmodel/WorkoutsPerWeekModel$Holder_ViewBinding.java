/*
 * Connects WorkoutsPerWeekModel.Holder to its layout: the constructor looks up
 * workoutsPerWeekRecyclerView in the source view and stores it on the holder, and unbind clears
 * that field.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class WorkoutsPerWeekModel$Holder_ViewBinding implements Unbinder {
  private WorkoutsPerWeekModel.Holder holder;

  public WorkoutsPerWeekModel$Holder_ViewBinding(WorkoutsPerWeekModel.Holder target, View source) {
    this.holder = target;

    // Fails if the view is absent or is not a RecyclerView, and the error names the field.
    target.workoutsPerWeekRecyclerView = Utils.findRequiredViewAsType(source, R.id.workoutsPerWeekRecyclerView, "field 'workoutsPerWeekRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkoutsPerWeekModel.Holder target = holder;
    // The holder is cleared before the null check, so calling unbind again does nothing.
    holder = null;
    if (target != null) {
      target.workoutsPerWeekRecyclerView = null;
    }
  }
}
