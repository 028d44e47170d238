/*
 * Fills and clears the icon and text views of a SingleLineModel.Holder. ButterKnife looks up this
 * class by the holder's binary name plus _ViewBinding.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class SingleLineModel$Holder_ViewBinding implements Unbinder {
  public SingleLineModel.Holder target;

  public SingleLineModel$Holder_ViewBinding(SingleLineModel.Holder target, View source) {
    this.target = target;

    // Each call throws on its own if its id is missing or the view type differs, so a layout
    // lacking either the image or the text view fails here.
    target.singleLineImageView = Utils.findRequiredViewAsType(source, R.id.single_line_image_view, "field 'singleLineImageView'", ImageView.class);
    target.singleLineTextView = Utils.findRequiredViewAsType(source, R.id.single_line_text_view, "field 'singleLineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleLineModel.Holder target = this.target;
    // A second unbind throws. Otherwise both view references are nulled after target is cleared,
    // so the holder keeps neither.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleLineImageView = null;
    target.singleLineTextView = null;
  }
}
