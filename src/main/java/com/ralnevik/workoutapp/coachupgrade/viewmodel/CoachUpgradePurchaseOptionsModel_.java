/*
 * Holds the purchase options row for an Epoxy list: annual and monthly price and free-trial
 * strings, plus a click listener for each plan. The setters chain and call onMutation before
 * writing, addTo records the state for Epoxy's debug checks, and both bind hooks recheck it.
 * equals and hashCode compare the four strings by value but the click listeners and other
 * callbacks only by whether they are set, so rebuilding the list with new listener instances does
 * not on its own make the row rebind.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;

public class CoachUpgradePurchaseOptionsModel_ extends CoachUpgradePurchaseOptionsModel
    implements GeneratedModel<CoachUpgradePurchaseOptionsModel.Holder> {
  /**
   * Bind, unbind and visibility callbacks, which are compared and hashed by null-ness only.
   */
  private OnModelBoundListener<CoachUpgradePurchaseOptionsModel_, CoachUpgradePurchaseOptionsModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CoachUpgradePurchaseOptionsModel_, CoachUpgradePurchaseOptionsModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CoachUpgradePurchaseOptionsModel_, CoachUpgradePurchaseOptionsModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CoachUpgradePurchaseOptionsModel_, CoachUpgradePurchaseOptionsModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model for the debug checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  public CoachUpgradePurchaseOptionsModel_ annualPrice(String annualPrice) {
    // With debug validation on, this rejects a price change on a model already added to a
    // controller.
    onMutation();
    // null is accepted. equals and hashCode treat null as a value of its own, and toString prints
    // it as null.
    this.annualPrice = annualPrice;
    return this;
  }

  public CoachUpgradePurchaseOptionsModel_ annualFreeTrial(String annualFreeTrial) {
    onMutation();
    this.annualFreeTrial = annualFreeTrial;
    return this;
  }

  public CoachUpgradePurchaseOptionsModel_ monthlyPrice(String monthlyPrice) {
    onMutation();
    this.monthlyPrice = monthlyPrice;
    return this;
  }

  public CoachUpgradePurchaseOptionsModel_ monthlyFreeTrial(String monthlyFreeTrial) {
    onMutation();
    this.monthlyFreeTrial = monthlyFreeTrial;
    return this;
  }

  /**
   * Only whether this handler is set affects equality, so passing a new instance on each build
   * keeps the model equal.
   */
  public CoachUpgradePurchaseOptionsModel_ annualClickListener(
      View.OnClickListener annualClickListener) {
    onMutation();
    this.annualClickListener = annualClickListener;
    return this;
  }

  /**
   * Follows the same rule as the annual handler. If no other field changes, a bound row can keep
   * the listener it was last bound with.
   */
  public CoachUpgradePurchaseOptionsModel_ monthlyClickListener(
      View.OnClickListener monthlyClickListener) {
    onMutation();
    this.monthlyClickListener = monthlyClickListener;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      CoachUpgradePurchaseOptionsModel.Holder object, int position) {
    // Catches a setter call made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CoachUpgradePurchaseOptionsModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so changes the listener makes during the bind are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CoachUpgradePurchaseOptionsModel.Holder object) {
    // The parent's unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CoachUpgradePurchaseOptionsModel_ id(long id) {
    // Narrows the return type so id chains with the price and listener setters.
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coach_upgrade_purchase_options;
  }

  @Override
  protected CoachUpgradePurchaseOptionsModel.Holder createNewHolder(ViewParent parent) {
    return new CoachUpgradePurchaseOptionsModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CoachUpgradePurchaseOptionsModel_)) return false;
    if (!super.equals(o)) return false;
    CoachUpgradePurchaseOptionsModel_ that = (CoachUpgradePurchaseOptionsModel_) o;
    if (onModelBoundListener_epoxyGeneratedModel == null ^ that.onModelBoundListener_epoxyGeneratedModel == null) return false;
    if (onModelUnboundListener_epoxyGeneratedModel == null ^ that.onModelUnboundListener_epoxyGeneratedModel == null) return false;
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ^ that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) return false;
    if (onModelVisibilityChangedListener_epoxyGeneratedModel == null ^ that.onModelVisibilityChangedListener_epoxyGeneratedModel == null) return false;
    // Each string equals another only if both are null or String.equals holds, so different price
    // texts for the same plan make the models unequal.
    if (annualPrice != null ? !annualPrice.equals(that.annualPrice) : that.annualPrice != null) return false;
    if (annualFreeTrial != null ? !annualFreeTrial.equals(that.annualFreeTrial) : that.annualFreeTrial != null) return false;
    if (monthlyPrice != null ? !monthlyPrice.equals(that.monthlyPrice) : that.monthlyPrice != null) return false;
    if (monthlyFreeTrial != null ? !monthlyFreeTrial.equals(that.monthlyFreeTrial) : that.monthlyFreeTrial != null) return false;
    // Compares only whether each click listener is set, consistent with the 1-or-0 terms in
    // hashCode.
    if ((annualClickListener == null) != (that.annualClickListener == null)) return false;
    if ((monthlyClickListener == null) != (that.monthlyClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with super.hashCode() at 0 and nothing else set, the result is 0. Setting
    // only monthlyClickListener gives 1 at the last step, and setting only annualClickListener
    // gives 1 and then 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (annualPrice != null ? annualPrice.hashCode() : 0);
    result = 31 * result + (annualFreeTrial != null ? annualFreeTrial.hashCode() : 0);
    result = 31 * result + (monthlyPrice != null ? monthlyPrice.hashCode() : 0);
    result = 31 * result + (monthlyFreeTrial != null ? monthlyFreeTrial.hashCode() : 0);
    result = 31 * result + (annualClickListener != null ? 1 : 0);
    result = 31 * result + (monthlyClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints each listener through its own toString, unlike equals, which only checks that it is
    // set.
    return "CoachUpgradePurchaseOptionsModel_{" +
        "annualPrice=" + annualPrice +
        ", annualFreeTrial=" + annualFreeTrial +
        ", monthlyPrice=" + monthlyPrice +
        ", monthlyFreeTrial=" + monthlyFreeTrial +
        ", annualClickListener=" + annualClickListener +
        ", monthlyClickListener=" + monthlyClickListener +
        "}" + super.toString();
  }
}
