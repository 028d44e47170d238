/*
 * Adds Epoxy's GeneratedModel plumbing to CoachUpgradeTermsOfPurchaseModel: three chained setters
 * named after the annual and monthly offers, a fresh holder per view, the terms layout, and
 * equals/hashCode over the three fields they write. Epoxy diffs with these. The bind hooks fail
 * when the hash recorded by addWithDebugValidation no longer matches.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Chained setters of CoachUpgradeTermsOfPurchaseModel as its controller calls them (generated shape, written by hand like
 * CoachWeekEpoxyModel). Each calls onMutation() before writing its field.
 */
public class CoachUpgradeTermsOfPurchaseModel2 extends CoachUpgradeTermsOfPurchaseModel implements GeneratedModel<CoachUpgradeTermsOfPurchaseModel.Holder> {
  /**
   * The setter names follow the purchase options, but the values go to trialPeriod, price and
   * renewalPrice, with the monthly price becoming renewalPrice.
   */
  public CoachUpgradeTermsOfPurchaseModel2 annualFreeTrialPeriod(String annualFreeTrialPeriod) {
    onMutation();
    this.trialPeriod = annualFreeTrialPeriod;
    return this;
  }

  public CoachUpgradeTermsOfPurchaseModel2 annualPrice(String annualPrice) {
    onMutation();
    this.price = annualPrice;
    return this;
  }

  public CoachUpgradeTermsOfPurchaseModel2 monthlyPrice(String monthlyPrice) {
    onMutation();
    this.renewalPrice = monthlyPrice;
    return this;
  }

  @Override
  public CoachUpgradeTermsOfPurchaseModel.Holder createNewHolder(ViewParent parent) {
    return new CoachUpgradeTermsOfPurchaseModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, CoachUpgradeTermsOfPurchaseModel.Holder holder, int position) {
    // Throws if a price or the trial period changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CoachUpgradeTermsOfPurchaseModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /** Listeners count only by whether they are set. */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CoachUpgradeTermsOfPurchaseModel2) || !super.equals(o)) return false;
    CoachUpgradeTermsOfPurchaseModel2 that = (CoachUpgradeTermsOfPurchaseModel2) o;
    // A field added to the model must be compared here and hashed below, or its changes stay
    // invisible to diffing and to the bind checks.
    return java.util.Objects.equals(trialPeriod, that.trialPeriod)
        && java.util.Objects.equals(price, that.price)
        && java.util.Objects.equals(renewalPrice, that.renewalPrice);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(super.hashCode(), trialPeriod, price, renewalPrice);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_upgrade_terms_of_purchase;
  }
}
