/*
 * Attaches a scheduledetail WorkoutModel.Holder to the day, name and exercise count text views
 * found by id in its layout, and clears them in unbind. A lookup fails with the quoted field
 * description when a view is missing or has another type.
 */
package com.ralnevik.workoutapp.scheduledetail.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class WorkoutModel$Holder_ViewBinding implements Unbinder {
  private WorkoutModel.Holder target;

  public WorkoutModel$Holder_ViewBinding(WorkoutModel.Holder target, View source) {
    this.target = target;

    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.day_text_view, "field 'dayTextView'", TextView.class);
    target.workoutNameTextView = Utils.findRequiredViewAsType(source, R.id.workout_name_text_view, "field 'workoutNameTextView'", TextView.class);
    target.numberOfExercisesTextView = Utils.findRequiredViewAsType(source, R.id.number_of_exercises_text_view, "field 'numberOfExercisesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkoutModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind on this instance throws.
    this.target = null;

    target.dayTextView = null;
    target.workoutNameTextView = null;
    target.numberOfExercisesTextView = null;
  }
}
