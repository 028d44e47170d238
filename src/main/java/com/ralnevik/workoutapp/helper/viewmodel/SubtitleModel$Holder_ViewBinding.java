/*
 * Finds the subtitle text view in a row and stores it on the holder, then clears it on unbind.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class SubtitleModel$Holder_ViewBinding implements Unbinder {
  public SubtitleModel.Holder target;

  public SubtitleModel$Holder_ViewBinding(SubtitleModel.Holder target, View source) {
    this.target = target;

    // Fails fast if the layout lacks this id or the view is not a TextView.
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubtitleModel.Holder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleTextView = null;
  }
}
