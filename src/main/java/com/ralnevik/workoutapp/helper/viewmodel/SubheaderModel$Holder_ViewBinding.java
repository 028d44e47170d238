/*
 * Fills and clears the subheader and subtitle text views of a SubheaderModel.Holder. ButterKnife
 * finds this class by the holder's binary name plus _ViewBinding.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class SubheaderModel$Holder_ViewBinding implements Unbinder {
  public SubheaderModel.Holder target;

  public SubheaderModel$Holder_ViewBinding(SubheaderModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws on its own if its id is absent or the view is not a TextView, so the
    // layout must contain both views.
    target.subheaderTextView = Utils.findRequiredViewAsType(source, R.id.subheader_text_view, "field 'subheaderTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubheaderModel.Holder target = this.target;
    // A repeated unbind throws. Otherwise both text view references are dropped after target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subheaderTextView = null;
    target.subtitleTextView = null;
  }
}
