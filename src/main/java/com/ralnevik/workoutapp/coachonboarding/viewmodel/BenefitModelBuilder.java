/*
 * Adds Epoxy's GeneratedModel plumbing to CoachOnboardingBenefitModel: chained setters for image,
 * title and subtitle, a fresh holder per view, the item layout, and equals/hashCode over those
 * fields. Epoxy diffs rows with equals and hashCode. Through addWithDebugValidation and the pre-
 * and post-bind hooks, it also checks that the hash recorded when the model was added still holds
 * while the model is bound.
 */
package com.ralnevik.workoutapp.coachonboarding.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Chained setters of CoachOnboardingBenefitModel as its controller calls them (generated shape, written by hand like
 * CoachWeekEpoxyModel). Each calls onMutation() before writing its field.
 */
public class BenefitModelBuilder extends CoachOnboardingBenefitModel implements GeneratedModel<CoachOnboardingBenefitModel.Holder> {
  public BenefitModelBuilder imageResId(int imageResId) {
    onMutation();
    this.imageResId = imageResId;
    return this;
  }

  public BenefitModelBuilder title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public BenefitModelBuilder subtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public CoachOnboardingBenefitModel.Holder createNewHolder(ViewParent parent) {
    return new CoachOnboardingBenefitModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, CoachOnboardingBenefitModel.Holder holder, int position) {
    // Fails if any field changed after addTo, so set everything before the model is added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CoachOnboardingBenefitModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo registers the model first; the debug call then records its hash for the bind
    // checks.
    addWithDebugValidation(controller);
  }

  /** Listeners count only by whether they are set. */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BenefitModelBuilder) || !super.equals(o)) return false;
    BenefitModelBuilder that = (BenefitModelBuilder) o;
    // A field added to the model must also be compared here and hashed below. Otherwise diffing
    // misses its changes and the bind checks cannot see them.
    return java.util.Objects.equals(imageResId, that.imageResId)
        && java.util.Objects.equals(title, that.title)
        && java.util.Objects.equals(subtitle, that.subtitle);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(super.hashCode(), imageResId, title, subtitle);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_onboarding_benefit;
  }
}
