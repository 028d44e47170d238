/*
 * ButterKnife binding for CoachWorkoutExerciseModel.Holder. The constructor fills the holder's
 * four view fields from the item view, and unbind sets them back to null. A view that is missing
 * or of another type makes its lookup throw an exception naming the field.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import butterknife.internal.Utils;

public class CoachWorkoutExerciseModel$Holder_ViewBinding implements Unbinder {
  public CoachWorkoutExerciseModel.Holder target;

  public CoachWorkoutExerciseModel$Holder_ViewBinding(CoachWorkoutExerciseModel.Holder target, View source) {
    // target is kept so unbind can clear the same holder.
    this.target = target;

    target.exerciseImageView = Utils.findRequiredViewAsType(source, R.id.exercise_image_view, "field 'exerciseImageView'", ExerciseImageView.class);
    target.exerciseNameTextView = Utils.findRequiredViewAsType(source, R.id.exercise_name_text_view, "field 'exerciseNameTextView'", TextView.class);
    target.setsAndRepsTextView = Utils.findRequiredViewAsType(source, R.id.sets_and_reps_text_view, "field 'setsAndRepsTextView'", TextView.class);
    target.settingsButton = Utils.findRequiredViewAsType(source, R.id.settings_button, "field 'settingsButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CoachWorkoutExerciseModel.Holder target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseImageView = null;
    target.exerciseNameTextView = null;
    target.setsAndRepsTextView = null;
    target.settingsButton = null;
  }
}
