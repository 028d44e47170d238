/*
 * Connects the three views of an exercise row to the fields of ExerciseViewModel.ViewHolder, and
 * clears them again on unbind. The constructor does the lookups, so the holder's fields are usable
 * as soon as it returns.
 */
package com.ralnevik.workoutapp.workoutdetail.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import butterknife.internal.Utils;

public class ExerciseViewModel$ViewHolder_ViewBinding implements Unbinder {
  public ExerciseViewModel.ViewHolder target;

  public ExerciseViewModel$ViewHolder_ViewBinding(ExerciseViewModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or if the view has another type, and the
    // message names the field.
    target.exerciseImageView = Utils.findRequiredViewAsType(source, R.id.exercise_image_view, "field 'exerciseImageView'", ExerciseImageView.class);
    target.exerciseNameTextView = Utils.findRequiredViewAsType(source, R.id.exercise_name_text_view, "field 'exerciseNameTextView'", TextView.class);
    target.setsAndRepsTextView = Utils.findRequiredViewAsType(source, R.id.sets_and_reps_text_view, "field 'setsAndRepsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseViewModel.ViewHolder target = this.target;
    // A second unbind fails here rather than doing nothing, because the first one already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseImageView = null;
    target.exerciseNameTextView = null;
    target.setsAndRepsTextView = null;
  }
}
