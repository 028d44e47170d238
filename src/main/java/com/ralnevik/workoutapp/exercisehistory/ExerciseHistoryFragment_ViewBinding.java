/*
 * Finds the required RecyclerView in the fragment's inflated layout and assigns it to the
 * fragment; unbind nulls that field and the target, so a second unbind throws.
 */
package com.ralnevik.workoutapp.exercisehistory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ExerciseHistoryFragment_ViewBinding implements Unbinder {
  public ExerciseHistoryFragment target;

  public ExerciseHistoryFragment_ViewBinding(ExerciseHistoryFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name when the id is missing or refers to a view of another type.
    target.exerciseHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.exercise_history_recycler_view, "field 'exerciseHistoryRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExerciseHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseHistoryRecyclerView = null;
  }
}
