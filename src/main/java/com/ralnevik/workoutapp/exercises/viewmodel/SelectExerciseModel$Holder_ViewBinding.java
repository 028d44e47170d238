/*
 * Ties a SelectExerciseModel.Holder to the four views of an exercise row. The constructor looks up
 * the name text view, the muscle text view, the exercise image view and the check box by id,
 * checks each view's type, and stores them in the holder. unbind() releases all four references
 * and may run only once for each binding.
 */
package com.ralnevik.workoutapp.exercises.viewmodel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import butterknife.internal.Utils;

public class SelectExerciseModel$Holder_ViewBinding implements Unbinder {
  public SelectExerciseModel.Holder target;

  public SelectExerciseModel$Holder_ViewBinding(SelectExerciseModel.Holder target, View source) {
    this.target = target;

    target.exerciseNameTextView = Utils.findRequiredViewAsType(source, R.id.exercise_name_text_view, "field 'exerciseNameTextView'", TextView.class);
    target.mainMuscleWorkedTextView = Utils.findRequiredViewAsType(source, R.id.main_muscle_worked_text_view, "field 'mainMuscleWorkedTextView'", TextView.class);
    // The view must be the app's ExerciseImageView, because the holder field has that type; a
    // plain image view fails the type check.
    target.exerciseImageView = Utils.findRequiredViewAsType(source, R.id.exercise_image_view, "field 'exerciseImageView'", ExerciseImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectExerciseModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind() finds null and throws.
    this.target = null;

    target.exerciseNameTextView = null;
    target.mainMuscleWorkedTextView = null;
    target.exerciseImageView = null;
    target.checkBox = null;
  }
}
