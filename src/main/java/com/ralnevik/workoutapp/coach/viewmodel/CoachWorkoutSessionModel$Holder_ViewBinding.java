/*
 * Connects a session summary holder's six view fields to views found by id in an inflated item,
 * and releases them on unbind. Each lookup throws if the view is missing or not of the expected
 * type, naming the field in the message. unbind clears the fields so the holder stops referring to
 * the views, and a second call throws.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class CoachWorkoutSessionModel$Holder_ViewBinding implements Unbinder {
  public CoachWorkoutSessionModel.Holder target;

  public CoachWorkoutSessionModel$Holder_ViewBinding(CoachWorkoutSessionModel.Holder target,
      View source) {
    this.target = target;

    // Every id has to exist in the session card's layout; a single missing id makes the whole
    // constructor fail.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
    target.durationValueTextView = Utils.findRequiredViewAsType(source, R.id.duration_value_text_view, "field 'durationValueTextView'", TextView.class);
    target.setsCompletedValueTextView = Utils.findRequiredViewAsType(source, R.id.sets_completed_value_text_view, "field 'setsCompletedValueTextView'", TextView.class);
    target.weightTitleTextView = Utils.findRequiredViewAsType(source, R.id.weight_title_text_view, "field 'weightTitleTextView'", TextView.class);
    target.weightValueTextView = Utils.findRequiredViewAsType(source, R.id.weight_value_text_view, "field 'weightValueTextView'", TextView.class);
    target.viewSummaryButton = Utils.findRequiredViewAsType(source, R.id.view_summary_button, "field 'viewSummaryButton'", Button.class);
  }

  @Override
  public void unbind() {
    CoachWorkoutSessionModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.durationValueTextView = null;
    target.setsCompletedValueTextView = null;
    target.weightTitleTextView = null;
    target.weightValueTextView = null;
    target.viewSummaryButton = null;
  }
}
