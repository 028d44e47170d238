/*
 * Fills a WorkoutExerciseSetModel.Holder's view fields from an inflated row and clears them again
 * on unbind.
 */
package com.ralnevik.workoutapp.workoutexercisedetail.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class WorkoutExerciseSetModel$Holder_ViewBinding implements Unbinder {
  public WorkoutExerciseSetModel.Holder target;

  public WorkoutExerciseSetModel$Holder_ViewBinding(WorkoutExerciseSetModel.Holder target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has
    // another type, and the quoted field name goes into that error.
    target.setTextView = Utils.findRequiredViewAsType(source, R.id.set_text_view, "field 'setTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.dropSetLine = Utils.findRequiredView(source, R.id.drop_set_line, "field 'dropSetLine'");
    target.popupMenuButton = Utils.findRequiredViewAsType(source, R.id.popup_menu_button, "field 'popupMenuButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    WorkoutExerciseSetModel.Holder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setTextView = null;
    target.descriptionTextView = null;
    target.dropSetLine = null;
    target.popupMenuButton = null;
  }
}
