/*
 * Fills and clears the icon and text views of a SingleLineViewModel.ViewHolder. It is reached when
 * the ViewHolder constructor calls ButterKnife.bind, which resolves this class by the holder's
 * binary name.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class SingleLineViewModel$ViewHolder_ViewBinding implements Unbinder {
  public SingleLineViewModel.ViewHolder target;

  public SingleLineViewModel$ViewHolder_ViewBinding(SingleLineViewModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_single_line lacks its id or the view has the wrong type, so a bad
    // layout fails when the holder is built.
    target.singleLineImageView = Utils.findRequiredViewAsType(source, R.id.single_line_image_view, "field 'singleLineImageView'", ImageView.class);
    target.singleLineTextView = Utils.findRequiredViewAsType(source, R.id.single_line_text_view, "field 'singleLineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleLineViewModel.ViewHolder target = this.target;
    // Unbinding twice throws. Otherwise target is cleared and then both view references are
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleLineImageView = null;
    target.singleLineTextView = null;
  }
}
