/*
 * Connects a holder's add-exercises button field to the matching view inside a source view, and
 * clears that field again on unbind.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class AddExercisesModel$Holder_ViewBinding implements Unbinder {
  public AddExercisesModel.Holder target;

  public AddExercisesModel$Holder_ViewBinding(AddExercisesModel.Holder target, View source) {
    this.target = target;

    target.addExercisesButton = Utils.findRequiredViewAsType(source, R.id.add_exercises_button, "field 'addExercisesButton'", Button.class);
  }

  @Override
  public void unbind() {
    AddExercisesModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind call fails at the check above.
    this.target = null;

    target.addExercisesButton = null;
  }
}
