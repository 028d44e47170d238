/*
 * Fills the seven view fields of an EditWorkoutSessionFragment from its inflated layout and nulls
 * them again on unbind. The fragment calls ButterKnife.bind in onCreateView and afterwards uses
 * these fields for the toolbar, the inset padding and the date, time and name inputs. If any field
 * is used after unbind, it is null.
 */
package com.ralnevik.workoutapp.editworkoutsession;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class EditWorkoutSessionFragment_ViewBinding implements Unbinder {
  public EditWorkoutSessionFragment target;

  public EditWorkoutSessionFragment_ViewBinding(EditWorkoutSessionFragment target,
      View source) {
    this.target = target;

    // Every one of the seven ids must exist in the layout with the given class. The first one that
    // is missing stops binding with an error naming its field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.nameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.workout_session_name_text_input_layout, "field 'nameTextInputLayout'", TextInputLayout.class);
    target.startDateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.start_date_text_input_layout, "field 'startDateTextInputLayout'", TextInputLayout.class);
    target.startTimeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.start_time_text_input_layout, "field 'startTimeTextInputLayout'", TextInputLayout.class);
    target.endDateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.end_date_text_input_layout, "field 'endDateTextInputLayout'", TextInputLayout.class);
    target.endTimeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.end_time_text_input_layout, "field 'endTimeTextInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    EditWorkoutSessionFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared, so the fragment keeps no reference to the destroyed view
    // hierarchy through them.
    target.toolbar = null;
    target.scrollView = null;
    target.nameTextInputLayout = null;
    target.startDateTextInputLayout = null;
    target.startTimeTextInputLayout = null;
    target.endDateTextInputLayout = null;
    target.endTimeTextInputLayout = null;
  }
}
