/*
 * Attaches the views under a root view to the fields of a WorkoutSessionSetModel.Holder, and later
 * detaches them. The constructor looks up each of the 27 views by id and stores it in the holder
 * field of the same name. unbind sets those same fields back to null. The expected order is to
 * construct this once for each source view and to call unbind at most once, because a second call
 * throws.
 */
package com.ralnevik.workoutapp.workoutsessionexercise.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.NumberPicker;
import com.ralnevik.workoutapp.customviews.SquareImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so that the owner can release every view reference with a single unbind
 * call.
 */
public class WorkoutSessionSetModel$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled. unbind sets this to null, and that null also marks
   * the bindings as cleared.
   */
  public WorkoutSessionSetModel.Holder target;

  public WorkoutSessionSetModel$Holder_ViewBinding(WorkoutSessionSetModel.Holder target,
      View source) {
    // Stored before the lookups so that unbind can later reach the same holder.
    this.target = target;

    // findRequiredViewAsType searches under source for the id and casts the view to the given
    // class. It throws if the view is missing or has another type, and the quoted text names the
    // field in that error.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", MaterialCardView.class);
    target.incompleteSetHeaderLayout = Utils.findRequiredViewAsType(source, R.id.incomplete_set_header_layout, "field 'incompleteSetHeaderLayout'", LinearLayout.class);
    target.setTextView = Utils.findRequiredViewAsType(source, R.id.set_text_view, "field 'setTextView'", TextView.class);
    target.setInformationTextView = Utils.findRequiredViewAsType(source, R.id.set_information_text_view, "field 'setInformationTextView'", TextView.class);
    target.completedSetHeaderLayout = Utils.findRequiredViewAsType(source, R.id.completed_set_header_layout, "field 'completedSetHeaderLayout'", RelativeLayout.class);
    target.completedSetTextView = Utils.findRequiredViewAsType(source, R.id.completed_set_text_view, "field 'completedSetTextView'", TextView.class);
    target.completedSetTitleTextView = Utils.findRequiredViewAsType(source, R.id.completed_set_title_text_view, "field 'completedSetTitleTextView'", TextView.class);
    target.setTypeTextView = Utils.findRequiredViewAsType(source, R.id.set_type_text_view, "field 'setTypeTextView'", TextView.class);
    target.notesTextView = Utils.findRequiredViewAsType(source, R.id.notes_text_view, "field 'notesTextView'", TextView.class);
    target.popupMenuButton = Utils.findRequiredViewAsType(source, R.id.popup_menu_button, "field 'popupMenuButton'", ImageButton.class);
    target.inputDataLayout = Utils.findRequiredViewAsType(source, R.id.input_data_layout, "field 'inputDataLayout'", LinearLayout.class);
    target.durationLayout = Utils.findRequiredViewAsType(source, R.id.duration_layout, "field 'durationLayout'", RelativeLayout.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration_text_view, "field 'durationTextView'", TextView.class);
    target.durationValueTextView = Utils.findRequiredViewAsType(source, R.id.duration_value_text_view, "field 'durationValueTextView'", TextView.class);
    target.startTimerImageView = Utils.findRequiredViewAsType(source, R.id.start_timer_image_view, "field 'startTimerImageView'", SquareImageView.class);
    // The two divider fields are declared as plain View, so the lookup without a type needs no
    // cast.
    target.durationDividerView = Utils.findRequiredView(source, R.id.duration_divider_view, "field 'durationDividerView'");
    target.weightLayout = Utils.findRequiredViewAsType(source, R.id.weight_layout, "field 'weightLayout'", RelativeLayout.class);
    target.weightTextView = Utils.findRequiredViewAsType(source, R.id.weight_text_view, "field 'weightTextView'", TextView.class);
    target.weightNumberPicker = Utils.findRequiredViewAsType(source, R.id.weight_number_picker, "field 'weightNumberPicker'", NumberPicker.class);
    target.weightDividerView = Utils.findRequiredView(source, R.id.weight_divider_view, "field 'weightDividerView'");
    target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.distance_layout, "field 'distanceLayout'", RelativeLayout.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_text_view, "field 'distanceTextView'", TextView.class);
    target.distanceNumberPicker = Utils.findRequiredViewAsType(source, R.id.distance_number_picker, "field 'distanceNumberPicker'", NumberPicker.class);
    target.repsLayout = Utils.findRequiredViewAsType(source, R.id.reps_layout, "field 'repsLayout'", RelativeLayout.class);
    target.repsTextView = Utils.findRequiredViewAsType(source, R.id.reps_text_view, "field 'repsTextView'", TextView.class);
    target.repsNumberPicker = Utils.findRequiredViewAsType(source, R.id.reps_number_picker, "field 'repsNumberPicker'", NumberPicker.class);
    target.completeSetButton = Utils.findRequiredViewAsType(source, R.id.complete_set_button, "field 'completeSetButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fields below can still be cleared after this.target has been
    // set to null.
    WorkoutSessionSetModel.Holder target = this.target;
    // A second unbind fails at once instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    // Each assignment drops the holder's reference to one view. This list matches the constructor
    // one for one, so a binding added there needs a matching line here.
    target.cardView = null;
    target.incompleteSetHeaderLayout = null;
    target.setTextView = null;
    target.setInformationTextView = null;
    target.completedSetHeaderLayout = null;
    target.completedSetTextView = null;
    target.completedSetTitleTextView = null;
    target.setTypeTextView = null;
    target.notesTextView = null;
    target.popupMenuButton = null;
    target.inputDataLayout = null;
    target.durationLayout = null;
    target.durationTextView = null;
    target.durationValueTextView = null;
    target.startTimerImageView = null;
    target.durationDividerView = null;
    target.weightLayout = null;
    target.weightTextView = null;
    target.weightNumberPicker = null;
    target.weightDividerView = null;
    target.distanceLayout = null;
    target.distanceTextView = null;
    target.distanceNumberPicker = null;
    target.repsLayout = null;
    target.repsTextView = null;
    target.repsNumberPicker = null;
    target.completeSetButton = null;
  }
}
