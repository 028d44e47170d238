/*
 * Fills and clears the headlineTextView field of a HeadlineModel.Holder. ButterKnife resolves this
 * class from the holder's binary name plus _ViewBinding.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class HeadlineModel$Holder_ViewBinding implements Unbinder {
  public HeadlineModel.Holder target;

  public HeadlineModel$Holder_ViewBinding(HeadlineModel.Holder target, View source) {
    this.target = target;

    // Throws if headline_text_view is missing or is not a TextView; the quoted name is reported in
    // that error.
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.headline_text_view, "field 'headlineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadlineModel.Holder target = this.target;
    // Guards against unbinding twice, then drops the holder's text view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headlineTextView = null;
  }
}
