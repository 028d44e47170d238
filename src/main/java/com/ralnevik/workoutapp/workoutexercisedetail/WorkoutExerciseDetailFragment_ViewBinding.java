/*
 * Binds the fragment's toolbar and RecyclerView fields when it is constructed with the fragment's
 * root view, and nulls them on unbind. After that, a second unbind throws IllegalStateException.
 */
package com.ralnevik.workoutapp.workoutexercisedetail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class WorkoutExerciseDetailFragment_ViewBinding implements Unbinder {
  public WorkoutExerciseDetailFragment target;

  public WorkoutExerciseDetailFragment_ViewBinding(WorkoutExerciseDetailFragment target,
      View source) {
    this.target = target;

    // Both lookups throw if the view is missing from the layout or has the wrong type, and the
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.workoutExerciseDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.workout_exercise_detail_recycler_view, "field 'workoutExerciseDetailRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkoutExerciseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.workoutExerciseDetailRecyclerView = null;
  }
}
