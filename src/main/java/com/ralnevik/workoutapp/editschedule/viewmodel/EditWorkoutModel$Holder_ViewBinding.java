/*
 * Connects an EditWorkoutModel.Holder to the day label, the name field and the nested exercise
 * list inside an inflated workout card. It clears those three references on unbind, and unbind can
 * succeed only once.
 */
package com.ralnevik.workoutapp.editschedule.viewmodel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class EditWorkoutModel$Holder_ViewBinding implements Unbinder {
  public EditWorkoutModel.Holder target;

  public EditWorkoutModel$Holder_ViewBinding(EditWorkoutModel.Holder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source or the view has another type,
    // so the item_edit_workout layout must provide all three.
    target.workoutDayTextView = Utils.findRequiredViewAsType(source, R.id.workout_day_text_view, "field 'workoutDayTextView'", TextView.class);
    target.workoutNameEditText = Utils.findRequiredViewAsType(source, R.id.workout_name_edit_text, "field 'workoutNameEditText'", EditText.class);
    target.editWorkoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.edit_workout_recycler_view, "field 'editWorkoutRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    EditWorkoutModel.Holder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workoutDayTextView = null;
    target.workoutNameEditText = null;
    target.editWorkoutRecyclerView = null;
  }
}
