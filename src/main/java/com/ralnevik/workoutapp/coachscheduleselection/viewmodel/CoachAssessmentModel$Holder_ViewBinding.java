/*
 * Binds and clears the four view fields of CoachAssessmentModel.Holder. The constructor looks each
 * one up by id in the item view. unbind() nulls them and the target, so it can run only once.
 */
package com.ralnevik.workoutapp.coachscheduleselection.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class CoachAssessmentModel$Holder_ViewBinding implements Unbinder {
  public CoachAssessmentModel.Holder target;

  public CoachAssessmentModel$Holder_ViewBinding(CoachAssessmentModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.start_date_text_view, "field 'startDateTextView'", TextView.class);
    target.checkedRadioButton = Utils.findRequiredViewAsType(source, R.id.checked_radio_button, "field 'checkedRadioButton'", RadioButton.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CoachAssessmentModel.Holder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.startDateTextView = null;
    target.checkedRadioButton = null;
    target.deleteButton = null;
  }
}
