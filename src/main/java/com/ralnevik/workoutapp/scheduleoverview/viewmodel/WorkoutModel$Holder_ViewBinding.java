/*
 * Connects a workout holder's day, name and exercise-count text views and its lock image view to
 * the inflated item view, and nulls all four on unbind.
 */
package com.ralnevik.workoutapp.scheduleoverview.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class WorkoutModel$Holder_ViewBinding implements Unbinder {
  public WorkoutModel.Holder target;

  public WorkoutModel$Holder_ViewBinding(WorkoutModel.Holder target, View source) {
    this.target = target;

    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.day_text_view, "field 'dayTextView'", TextView.class);
    target.workoutNameTextView = Utils.findRequiredViewAsType(source, R.id.workout_name_text_view, "field 'workoutNameTextView'", TextView.class);
    target.numberOfExercisesTextView = Utils.findRequiredViewAsType(source, R.id.number_of_exercises_text_view, "field 'numberOfExercisesTextView'", TextView.class);
    // Like the lookups above, this throws if the id is missing or the view isn't an ImageView, and
    // names the field.
    target.lockImageView = Utils.findRequiredViewAsType(source, R.id.lock_image_view, "field 'lockImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkoutModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw.
    this.target = null;

    target.dayTextView = null;
    target.workoutNameTextView = null;
    target.numberOfExercisesTextView = null;
    target.lockImageView = null;
  }
}
