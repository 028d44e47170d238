/*
 * Resolves the icon container, icon and two text views of a card row into its holder's fields, and
 * unbind nulls them so the holder no longer references the views.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class TwoLineCardModel$Holder_ViewBinding implements Unbinder {
  public TwoLineCardModel.Holder target;

  public TwoLineCardModel$Holder_ViewBinding(TwoLineCardModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the container must be a
    // ViewGroup.
    target.iconImageViewContainer = Utils.findRequiredViewAsType(source, R.id.icon_image_view_container, "field 'iconImageViewContainer'", ViewGroup.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.primaryTextView = Utils.findRequiredViewAsType(source, R.id.primary_text_view, "field 'primaryTextView'", TextView.class);
    target.secondaryTextView = Utils.findRequiredViewAsType(source, R.id.secondary_text_view, "field 'secondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoLineCardModel.Holder target = this.target;
    // Unbind works once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageViewContainer = null;
    target.iconImageView = null;
    target.primaryTextView = null;
    target.secondaryTextView = null;
  }
}
