/*
 * Fills the image, title and subtitle view fields of a benefit row holder from the row's view, and
 * sets them back to null on unbind. Each lookup throws if the row layout lacks the id or the view
 * has another type.
 */
package com.ralnevik.workoutapp.coachonboarding.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

public class CoachOnboardingBenefitModel$Holder_ViewBinding implements Unbinder {
  private CoachOnboardingBenefitModel.Holder target;

  public CoachOnboardingBenefitModel$Holder_ViewBinding(CoachOnboardingBenefitModel.Holder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the lookup fails.
    target.benefitImageView = Utils.findRequiredViewAsType(source, R.id.benefit_image_view, "field 'benefitImageView'", ImageView.class);
    target.benefitTitleTextView = Utils.findRequiredViewAsType(source, R.id.benefit_title_text_view, "field 'benefitTitleTextView'", TextView.class);
    target.benefitSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.benefit_subtitle_text_view, "field 'benefitSubtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachOnboardingBenefitModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at once instead of touching
    // the holder again.
    this.target = null;

    target.benefitImageView = null;
    target.benefitTitleTextView = null;
    target.benefitSubtitleTextView = null;
  }
}
