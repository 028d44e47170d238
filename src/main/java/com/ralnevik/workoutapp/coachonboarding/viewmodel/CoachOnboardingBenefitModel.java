/*
 * Benefit row model. It stores an image resource id, a title and a subtitle as Epoxy attributes
 * and copies them into the holder's three views on bind. The onboarding controller sets these
 * attributes through the imageResId, title and subtitle calls on BenefitModelBuilder.
 */
package com.ralnevik.workoutapp.coachonboarding.viewmodel;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class CoachOnboardingBenefitModel
  extends EpoxyModelWithHolder<CoachOnboardingBenefitModel.Holder> {
  @EpoxyAttribute
  int imageResId;
  @EpoxyAttribute
  String title;
  @EpoxyAttribute
  String subtitle;

  @Override
  public void bind(Holder holder) {
    // All three views are overwritten on every bind, so a recycled holder never keeps an earlier
    // row's content.
    holder.benefitImageView.setImageResource(imageResId);
    holder.benefitTitleTextView.setText(title);
    holder.benefitSubtitleTextView.setText(subtitle);
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.benefit_image_view)
    ImageView benefitImageView;
    @BindView(R.id.benefit_title_text_view)
    TextView benefitTitleTextView;
    @BindView(R.id.benefit_subtitle_text_view)
    TextView benefitSubtitleTextView;
  }
}
