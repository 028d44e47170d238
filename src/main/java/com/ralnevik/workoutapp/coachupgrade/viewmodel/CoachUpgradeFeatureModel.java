/*
 * Describes one feature row on the coach upgrade list as an Epoxy model. The package-private
 * fields are set from outside, and bind() copies them into the views the Holder carries. It also
 * tints the image container's background with a colour resource. The Holder's views are filled by
 * the matching _ViewBinding class, whose constructor takes the holder and the row's view.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class CoachUpgradeFeatureModel extends EpoxyModelWithHolder<CoachUpgradeFeatureModel.Holder> {

  String title;

  String description;

  /**
   * Drawable resource id, passed straight to setImageResource.
   */
  int imageRes;

  /**
   * Colour resource id, not a colour value; bind() resolves it through the context's resources
   * before tinting.
   */
  int backgroundColorRes;

  @Override
  public void bind(Holder holder) {
    GradientDrawable shape = (GradientDrawable) holder.featureImageViewContainer.getBackground().mutate();
    // Mutated first, so only this row's copy is recoloured; the cast fails unless the container's
    // background is a shape drawable.
    shape.setColor(holder.getContext().getResources().getColor(backgroundColorRes));

    holder.featureImageView.setImageResource(imageRes);
    holder.featureTitleTextView.setText(title);
    holder.featureDescriptionTextView.setText(description);
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.coach_upgrade_feature_image_view_container) ViewGroup featureImageViewContainer;

    @BindView(R.id.coach_upgrade_feature_image_view)
    ImageView featureImageView;

    @BindView(R.id.coach_upgrade_feature_title_text_view)
    TextView featureTitleTextView;

    @BindView(R.id.coach_upgrade_feature_description_text_view)
    TextView featureDescriptionTextView;

  }

}
