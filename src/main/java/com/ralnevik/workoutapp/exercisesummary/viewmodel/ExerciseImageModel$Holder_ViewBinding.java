/*
 * Fills the four view fields of an ExerciseImageModel.Holder from the row view when it is built,
 * and sets them back to null in unbind. The constructor throws through findRequiredViewAsType if
 * any id is missing from the view or names a view of another type. unbind works once: it clears
 * target first, so a second call throws IllegalStateException.
 */
package com.ralnevik.workoutapp.exercisesummary.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

/**
 * ButterKnife binding of the summary image row's holder (written by hand in the shape of the
 * generated bindings).
 */
public class ExerciseImageModel$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value to detect a repeated call.
   */
  public ExerciseImageModel.Holder target;

  public ExerciseImageModel$Holder_ViewBinding(ExerciseImageModel.Holder target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception ButterKnife raises when the view is
    // missing or has the wrong type.
    target.blurredExerciseImageView = Utils.findRequiredViewAsType(source, R.id.blurred_exercise_image_view, "field 'blurredExerciseImageView'", ImageView.class);
    target.exerciseImageView = Utils.findRequiredViewAsType(source, R.id.exercise_image_view, "field 'exerciseImageView'", ImageView.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.error_image_view, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ExerciseImageModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the holder.
    this.target = null;

    target.blurredExerciseImageView = null;
    target.exerciseImageView = null;
    target.errorImageView = null;
    target.progressBar = null;
  }
}
