/*
 * Fills a WorkoutSessionModel.Holder's two view fields from an inflated card and clears them again
 * on unbind. The constructor looks each view up by id in source; findRequiredViewAsType throws if
 * a view is missing or is of another type, and the quoted field name goes into that message.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

/**
 * Looks up the session name and the close button of the unfinished-session card.
 */
public class WorkoutSessionModel$Holder_ViewBinding implements Unbinder {
  public WorkoutSessionModel.Holder target;

  @UiThread
  public WorkoutSessionModel$Holder_ViewBinding(WorkoutSessionModel.Holder target, View source) {
    this.target = target;

    target.workoutSessionNameTextView = Utils.findRequiredViewAsType(source, R.id.workout_session_name_text_view, "field 'workoutSessionNameTextView'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutSessionModel.Holder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workoutSessionNameTextView = null;
    target.closeButton = null;
  }
}
