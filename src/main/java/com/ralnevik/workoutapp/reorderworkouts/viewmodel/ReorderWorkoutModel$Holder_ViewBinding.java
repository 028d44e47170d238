/*
 * Butter Knife binding for one reorder row holder. It looks up the day and name text views in the
 * row's layout and stores them on the holder, and unbind clears those fields again.
 */
package com.ralnevik.workoutapp.reorderworkouts.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ReorderWorkoutModel$Holder_ViewBinding implements Unbinder {
  public ReorderWorkoutModel.Holder target;

  public ReorderWorkoutModel$Holder_ViewBinding(ReorderWorkoutModel.Holder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a TextView.
    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.day_text_view, "field 'dayTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReorderWorkoutModel.Holder target = this.target;
    // unbind works once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTextView = null;
    target.nameTextView = null;
  }
}
