/*
 * Connects an EditWorkoutFragment to the views of its inflated layout and later releases them. The
 * constructor fills five of the fragment's view fields from the source view, and unbind nulls the
 * same five fields, so the fragment stops holding views once its layout is gone.
 */
package com.ralnevik.workoutapp.editworkout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class EditWorkoutFragment_ViewBinding implements Unbinder {
  public EditWorkoutFragment target;

  /**
   * Each lookup finds the id under source and casts the view to the given class; the quoted text
   * names the field in the error raised when the view is absent or has another type.
   */
  public EditWorkoutFragment_ViewBinding(EditWorkoutFragment target, View source) {
    this.target = target;

    target.workoutDayTextView = Utils.findRequiredViewAsType(source, R.id.workout_day_text_view, "field 'workoutDayTextView'", TextView.class);
    target.workoutNameEditText = Utils.findRequiredViewAsType(source, R.id.workout_name_edit_text, "field 'workoutNameEditText'", EditText.class);
    target.popupMenuButton = Utils.findRequiredViewAsType(source, R.id.popup_menu_button, "field 'popupMenuButton'", ImageButton.class);
    target.exercisesRecyclerView = Utils.findRequiredViewAsType(source, R.id.exercises_recycler_view, "field 'exercisesRecyclerView'", RecyclerView.class);
    target.addExerciseButton = Utils.findRequiredViewAsType(source, R.id.add_exercise_button, "field 'addExerciseButton'", Button.class);
  }

  @Override
  public void unbind() {
    EditWorkoutFragment target = this.target;
    // Because target is cleared before the fields, a second unbind on the same binding finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workoutDayTextView = null;
    target.workoutNameEditText = null;
    target.popupMenuButton = null;
    target.exercisesRecyclerView = null;
    target.addExerciseButton = null;
  }
}
