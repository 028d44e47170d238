/*
 * Connects a description holder's text view to the inflated item view on construction and clears
 * it on unbind.
 */
package com.ralnevik.workoutapp.scheduleoverview.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class DescriptionModel$Holder_ViewBinding implements Unbinder {
  public DescriptionModel.Holder target;

  public DescriptionModel$Holder_ViewBinding(DescriptionModel.Holder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there isn't a TextView.
    target.scheduleDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.schedule_description_text_view, "field 'scheduleDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionModel.Holder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding is cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleDescriptionTextView = null;
  }
}
