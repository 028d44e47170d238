/*
 * Adds Epoxy's GeneratedModel plumbing to CoachUpgradePurchaseOptionsModel: chained setters for
 * annual and monthly prices, trial periods and click listeners, a fresh holder per view, the
 * purchase options layout, and equals/hashCode for diffing. addTo records the model's hash. The
 * pre- and post-bind hooks fail if any field changed since then, so prices and listeners must all
 * be set before the model is added.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Chained setters of CoachUpgradePurchaseOptionsModel as its controller calls them (generated shape, written by hand like
 * CoachWeekEpoxyModel). Each calls onMutation() before writing its field.
 */
public class CoachUpgradePurchaseOptionsModel2 extends CoachUpgradePurchaseOptionsModel implements GeneratedModel<CoachUpgradePurchaseOptionsModel.Holder> {
  public CoachUpgradePurchaseOptionsModel2 annualPrice(String annualPrice) {
    onMutation();
    this.annualPrice = annualPrice;
    return this;
  }

  /**
   * The free trial setters write the fields named annualTrialPeriod and monthlyTrialPeriod.
   */
  public CoachUpgradePurchaseOptionsModel2 annualFreeTrialPeriod(String annualFreeTrialPeriod) {
    onMutation();
    this.annualTrialPeriod = annualFreeTrialPeriod;
    return this;
  }

  public CoachUpgradePurchaseOptionsModel2 monthlyPrice(String monthlyPrice) {
    onMutation();
    this.monthlyPrice = monthlyPrice;
    return this;
  }

  public CoachUpgradePurchaseOptionsModel2 monthlyFreeTrialPeriod(String monthlyFreeTrialPeriod) {
    onMutation();
    this.monthlyTrialPeriod = monthlyFreeTrialPeriod;
    return this;
  }

  /**
   * Since equals sees only whether a listener is set, swapping one set listener for another is no
   * change for diffing.
   */
  public CoachUpgradePurchaseOptionsModel2 annualClickListener(View.OnClickListener annualClickListener) {
    onMutation();
    this.annualClickListener = annualClickListener;
    return this;
  }

  public CoachUpgradePurchaseOptionsModel2 monthlyClickListener(View.OnClickListener monthlyClickListener) {
    onMutation();
    this.monthlyClickListener = monthlyClickListener;
    return this;
  }

  @Override
  public CoachUpgradePurchaseOptionsModel.Holder createNewHolder(ViewParent parent) {
    return new CoachUpgradePurchaseOptionsModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, CoachUpgradePurchaseOptionsModel.Holder holder, int position) {
    // Compares the current hash with the one recorded when the model was added and throws on a
    // mismatch.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CoachUpgradePurchaseOptionsModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug call records the hash only after super.addTo has put the model in the controller.
    addWithDebugValidation(controller);
  }

  /** Listeners count only by whether they are set. */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CoachUpgradePurchaseOptionsModel2) || !super.equals(o)) return false;
    CoachUpgradePurchaseOptionsModel2 that = (CoachUpgradePurchaseOptionsModel2) o;
    // Strings compare by value, nulls included: two models with no annual price set are equal on
    // that field.
    return java.util.Objects.equals(annualPrice, that.annualPrice)
        && java.util.Objects.equals(annualTrialPeriod, that.annualTrialPeriod)
        && java.util.Objects.equals(monthlyPrice, that.monthlyPrice)
        && java.util.Objects.equals(monthlyTrialPeriod, that.monthlyTrialPeriod)
        && (annualClickListener == null) == (that.annualClickListener == null)
        && (monthlyClickListener == null) == (that.monthlyClickListener == null);
  }

  @Override
  public int hashCode() {
    // Listeners enter the hash as booleans, matching how equals treats them, so equal models hash
    // alike.
    return java.util.Objects.hash(super.hashCode(), annualPrice, annualTrialPeriod, monthlyPrice, monthlyTrialPeriod, annualClickListener != null, monthlyClickListener != null);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_upgrade_purchase_options;
  }
}
