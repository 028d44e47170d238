/*
 * Connects an EditExerciseModel.Holder to the four child views of an inflated exercise row and
 * later releases them. The constructor looks up each view by id and casts it to the field's type,
 * and unbind clears the fields.
 */
package com.ralnevik.workoutapp.editschedule.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import butterknife.internal.Utils;

public class EditExerciseModel$Holder_ViewBinding implements Unbinder {
  public EditExerciseModel.Holder target;

  public EditExerciseModel$Holder_ViewBinding(EditExerciseModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another type, so the
    // row layout must contain all four ids with matching view classes.
    target.exerciseImageView = Utils.findRequiredViewAsType(source, R.id.exercise_image_view, "field 'exerciseImageView'", ExerciseImageView.class);
    target.exerciseNameTextView = Utils.findRequiredViewAsType(source, R.id.exercise_name_text_view, "field 'exerciseNameTextView'", TextView.class);
    target.setsAndRepsTextView = Utils.findRequiredViewAsType(source, R.id.sets_and_reps_text_view, "field 'setsAndRepsTextView'", TextView.class);
    target.popupMenuButton = Utils.findRequiredViewAsType(source, R.id.popup_menu_button, "field 'popupMenuButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    EditExerciseModel.Holder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseImageView = null;
    target.exerciseNameTextView = null;
    target.setsAndRepsTextView = null;
    target.popupMenuButton = null;
  }
}
