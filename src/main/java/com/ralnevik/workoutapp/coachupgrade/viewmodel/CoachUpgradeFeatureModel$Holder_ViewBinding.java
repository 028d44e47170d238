/*
 * Connects a CoachUpgradeFeatureModel.Holder to its row views. The constructor looks up four views
 * by id inside the source view and stores them in the holder's fields, and unbind() clears those
 * fields again. Each lookup fails with an error naming the field if the id is absent or the view
 * has another type. unbind() may run only once per binding, and a second call throws.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

public class CoachUpgradeFeatureModel$Holder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(), then null; a null value is how a repeated unbind()
   * is detected.
   */
  private CoachUpgradeFeatureModel.Holder target;

  public CoachUpgradeFeatureModel$Holder_ViewBinding(CoachUpgradeFeatureModel.Holder target,
      View source) {
    this.target = target;

    target.featureImageViewContainer = Utils.findRequiredViewAsType(source, R.id.coach_upgrade_feature_image_view_container, "field 'featureImageViewContainer'", ViewGroup.class);
    target.featureImageView = Utils.findRequiredViewAsType(source, R.id.coach_upgrade_feature_image_view, "field 'featureImageView'", ImageView.class);
    target.featureTitleTextView = Utils.findRequiredViewAsType(source, R.id.coach_upgrade_feature_title_text_view, "field 'featureTitleTextView'", TextView.class);
    target.featureDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.coach_upgrade_feature_description_text_view, "field 'featureDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachUpgradeFeatureModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featureImageViewContainer = null;
    target.featureImageView = null;
    target.featureTitleTextView = null;
    target.featureDescriptionTextView = null;
  }
}
