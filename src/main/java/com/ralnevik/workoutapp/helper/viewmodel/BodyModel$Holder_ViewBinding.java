/*
 * Fills and clears the bodyTextView field of a BodyModel.Holder. ButterKnife resolves this class
 * from the holder's binary name with _ViewBinding appended.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class BodyModel$Holder_ViewBinding implements Unbinder {
  public BodyModel.Holder target;

  public BodyModel$Holder_ViewBinding(BodyModel.Holder target, View source) {
    this.target = target;

    // Throws if the view tree has no body_text_view or it is not a TextView; the quoted name is
    // used in the message.
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.body_text_view, "field 'bodyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyModel.Holder target = this.target;
    // Unbinding twice throws. The target is cleared first, then the text view reference is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyTextView = null;
  }
}
