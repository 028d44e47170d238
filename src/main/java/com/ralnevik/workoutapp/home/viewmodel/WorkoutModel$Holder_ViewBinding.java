/*
 * Connects a WorkoutModel.Holder to the views of a bound layout. The constructor looks up three
 * text views by id and stores them on the holder, and unbind releases them again. Each instance
 * serves one holder, and unbind may run only once.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class WorkoutModel$Holder_ViewBinding implements Unbinder {
  private WorkoutModel.Holder target;

  public WorkoutModel$Holder_ViewBinding(WorkoutModel.Holder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing from the layout
    // or the view is not a TextView.
    target.positionTextView = Utils.findRequiredViewAsType(source, R.id.position_text_view, "field 'positionTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.numberOfExercisesTextView = Utils.findRequiredViewAsType(source, R.id.number_of_exercises_text_view, "field 'numberOfExercisesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkoutModel.Holder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionTextView = null;
    target.nameTextView = null;
    target.numberOfExercisesTextView = null;
  }
}
