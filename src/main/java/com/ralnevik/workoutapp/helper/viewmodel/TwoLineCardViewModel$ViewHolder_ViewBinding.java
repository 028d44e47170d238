/*
 * Connects the icon container, the icon and the two text views of a two-line card item to its
 * holder, and clears them on unbind. The container is looked up as a ViewGroup, and the holder
 * later recolors its background.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class TwoLineCardViewModel$ViewHolder_ViewBinding implements Unbinder {
  private TwoLineCardViewModel.ViewHolder target;

  public TwoLineCardViewModel$ViewHolder_ViewBinding(TwoLineCardViewModel.ViewHolder viewHolder, View view) {
    this.target = viewHolder;
    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails as soon as the holder is created.
    viewHolder.iconImageViewContainer = Utils.findRequiredViewAsType(view, R.id.icon_image_view_container, "field 'iconImageViewContainer'", ViewGroup.class);
    viewHolder.iconImageView = Utils.findRequiredViewAsType(view, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    viewHolder.primaryTextView = Utils.findRequiredViewAsType(view, R.id.primary_text_view, "field 'primaryTextView'", TextView.class);
    viewHolder.secondaryTextView = Utils.findRequiredViewAsType(view, R.id.secondary_text_view, "field 'secondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoLineCardViewModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageViewContainer = null;
    target.iconImageView = null;
    target.primaryTextView = null;
    target.secondaryTextView = null;
  }
}
