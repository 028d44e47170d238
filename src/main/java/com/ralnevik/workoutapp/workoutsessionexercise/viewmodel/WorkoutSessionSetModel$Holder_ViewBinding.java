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

import unnamed.gm8;

public class WorkoutSessionSetModel$Holder_ViewBinding implements Unbinder {
  /**
   * The Holder whose fields this binder filled.
   */
  public WorkoutSessionSetModel.Holder target;

  /**
   * All Holder fields are assigned in this constructor. Until it has run with the item view as
   * source, they are null.
   */
  public WorkoutSessionSetModel$Holder_ViewBinding(WorkoutSessionSetModel.Holder target,
      View source) {
    this.target = target;

    // Each call pairs a view id with the field name and the type expected for it.
    target.cardView = gm8.c(source, R.id.card_view, "field 'cardView'", MaterialCardView.class);
    target.incompleteSetHeaderLayout = gm8.c(source, R.id.incomplete_set_header_layout, "field 'incompleteSetHeaderLayout'", LinearLayout.class);
    target.setTextView = gm8.c(source, R.id.set_text_view, "field 'setTextView'", TextView.class);
    target.setInformationTextView = gm8.c(source, R.id.set_information_text_view, "field 'setInformationTextView'", TextView.class);
    target.completedSetHeaderLayout = gm8.c(source, R.id.completed_set_header_layout, "field 'completedSetHeaderLayout'", RelativeLayout.class);
    target.completedSetTextView = gm8.c(source, R.id.completed_set_text_view, "field 'completedSetTextView'", TextView.class);
    target.completedSetTitleTextView = gm8.c(source, R.id.completed_set_title_text_view, "field 'completedSetTitleTextView'", TextView.class);
    target.setTypeTextView = gm8.c(source, R.id.set_type_text_view, "field 'setTypeTextView'", TextView.class);
    target.notesTextView = gm8.c(source, R.id.notes_text_view, "field 'notesTextView'", TextView.class);
    target.popupMenuButton = gm8.c(source, R.id.popup_menu_button, "field 'popupMenuButton'", ImageButton.class);
    target.inputDataLayout = gm8.c(source, R.id.input_data_layout, "field 'inputDataLayout'", LinearLayout.class);
    target.durationLayout = gm8.c(source, R.id.duration_layout, "field 'durationLayout'", RelativeLayout.class);
    target.durationTextView = gm8.c(source, R.id.duration_text_view, "field 'durationTextView'", TextView.class);
    target.durationValueTextView = gm8.c(source, R.id.duration_value_text_view, "field 'durationValueTextView'", TextView.class);
    target.startTimerImageView = gm8.c(source, R.id.start_timer_image_view, "field 'startTimerImageView'", SquareImageView.class);
    // The two dividers are plain View fields, so no type is passed for them, unlike the other
    // fields.
    target.durationDividerView = gm8.b(source, R.id.duration_divider_view, "field 'durationDividerView'");
    target.weightLayout = gm8.c(source, R.id.weight_layout, "field 'weightLayout'", RelativeLayout.class);
    target.weightTextView = gm8.c(source, R.id.weight_text_view, "field 'weightTextView'", TextView.class);
    target.weightNumberPicker = gm8.c(source, R.id.weight_number_picker, "field 'weightNumberPicker'", NumberPicker.class);
    target.weightDividerView = gm8.b(source, R.id.weight_divider_view, "field 'weightDividerView'");
    target.distanceLayout = gm8.c(source, R.id.distance_layout, "field 'distanceLayout'", RelativeLayout.class);
    target.distanceTextView = gm8.c(source, R.id.distance_text_view, "field 'distanceTextView'", TextView.class);
    target.distanceNumberPicker = gm8.c(source, R.id.distance_number_picker, "field 'distanceNumberPicker'", NumberPicker.class);
    target.repsLayout = gm8.c(source, R.id.reps_layout, "field 'repsLayout'", RelativeLayout.class);
    target.repsTextView = gm8.c(source, R.id.reps_text_view, "field 'repsTextView'", TextView.class);
    target.repsNumberPicker = gm8.c(source, R.id.reps_number_picker, "field 'repsNumberPicker'", NumberPicker.class);
    target.completeSetButton = gm8.c(source, R.id.complete_set_button, "field 'completeSetButton'", MaterialButton.class);
  }
}
