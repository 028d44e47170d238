/*
 * Binds a card row from public fields: it tints the icon container's background, sets the icon and
 * both texts, and sets the row's click listener on every bind.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class TwoLineCardModel extends EpoxyModelWithHolder<TwoLineCardModel.Holder> {

  public String primaryText;

  public String secondaryText;

  public int iconResource;

  public int colorResource;

  public View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    // mutate gives this view its own drawable state, so tinting it does not recolour other views
    // sharing the same background; the background must be a GradientDrawable or the cast throws.
    GradientDrawable drawable =
        (GradientDrawable) holder.iconImageViewContainer.getBackground().mutate();
    // colorResource is a colour resource id, not a colour value. An unset id of 0 makes getColor throw.
    drawable.setColor(holder.getContext().getResources().getColor(colorResource));
    holder.iconImageView.setImageResource(iconResource);
    holder.primaryTextView.setText(primaryText);
    holder.secondaryTextView.setText(secondaryText);

    // Setting it on each bind, null included, replaces a listener left by an earlier row that
    // reused this holder.
    holder.getItemView().setOnClickListener(clickListener);
  }

  public static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.icon_image_view_container)
    ViewGroup iconImageViewContainer;

    @BindView(R.id.icon_image_view)
    ImageView iconImageView;

    @BindView(R.id.primary_text_view)
    TextView primaryTextView;

    @BindView(R.id.secondary_text_view)
    TextView secondaryTextView;
  }
}
