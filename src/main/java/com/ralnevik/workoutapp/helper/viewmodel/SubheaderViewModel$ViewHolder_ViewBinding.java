/*
 * Looks up the two text views of a subheader row and stores them on its view holder, and clears
 * them again on unbind.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class SubheaderViewModel$ViewHolder_ViewBinding implements Unbinder {
  public SubheaderViewModel.ViewHolder target;

  public SubheaderViewModel$ViewHolder_ViewBinding(SubheaderViewModel.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing from the layout or has another type, naming the field in the
    // message.
    target.subheaderTextView = Utils.findRequiredViewAsType(source, R.id.subheader_text_view, "field 'subheaderTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubheaderViewModel.ViewHolder target = this.target;
    // A second unbind throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subheaderTextView = null;
    target.subtitleTextView = null;
  }
}
