/*
 * Connects a CreateExerciseModel.Holder to the views of an inflated row: the constructor looks up
 * both views by id and stores them in the holder's fields, and unbind() clears them again.
 */
package com.ralnevik.workoutapp.exercises.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class CreateExerciseModel$Holder_ViewBinding implements Unbinder {
  public CreateExerciseModel.Holder target;

  public CreateExerciseModel$Holder_ViewBinding(CreateExerciseModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type, so a wrong layout fails here rather than at bind time.
    target.exerciseNotFoundTextView = Utils.findRequiredViewAsType(source, R.id.exercise_not_found_text_view, "field 'exerciseNotFoundTextView'", TextView.class);
    target.createExerciseButton = Utils.findRequiredViewAsType(source, R.id.create_exercise_button, "field 'createExerciseButton'", Button.class);
  }

  @Override
  public void unbind() {
    CreateExerciseModel.Holder target = this.target;
    // A null target means unbind() already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseNotFoundTextView = null;
    target.createExerciseButton = null;
  }
}
