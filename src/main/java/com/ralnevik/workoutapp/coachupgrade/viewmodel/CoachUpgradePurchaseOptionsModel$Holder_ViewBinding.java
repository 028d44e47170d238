/*
 * Wires a CoachUpgradePurchaseOptionsModel.Holder to its six views, three for the annual option
 * and three for the monthly one, each looked up by id under the source view. A lookup fails at
 * construction with an error naming the field when the id is missing or the view is not of the
 * expected type. unbind() nulls the fields so the holder stops referencing the views, and it
 * throws if the binding was already cleared.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

public class CoachUpgradePurchaseOptionsModel$Holder_ViewBinding implements Unbinder {
  private CoachUpgradePurchaseOptionsModel.Holder target;

  public CoachUpgradePurchaseOptionsModel$Holder_ViewBinding(
      CoachUpgradePurchaseOptionsModel.Holder target, View source) {
    this.target = target;

    target.annualCardView = Utils.findRequiredViewAsType(source, R.id.annual_price_card_view, "field 'annualCardView'", CardView.class);
    target.annualPriceTextView = Utils.findRequiredViewAsType(source, R.id.annual_price_text_view, "field 'annualPriceTextView'", TextView.class);
    target.annualTrialPeriodTextView = Utils.findRequiredViewAsType(source, R.id.annual_trial_period_text_view, "field 'annualTrialPeriodTextView'", TextView.class);
    target.monthlyCardView = Utils.findRequiredViewAsType(source, R.id.monthly_price_card_view, "field 'monthlyCardView'", CardView.class);
    target.monthlyPriceTextView = Utils.findRequiredViewAsType(source, R.id.monthly_price_text_view, "field 'monthlyPriceTextView'", TextView.class);
    target.monthlyTrialPeriodTextView = Utils.findRequiredViewAsType(source, R.id.monthly_trial_period_text_view, "field 'monthlyTrialPeriodTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachUpgradePurchaseOptionsModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() hits the check above instead of running
    // twice.
    this.target = null;

    target.annualCardView = null;
    target.annualPriceTextView = null;
    target.annualTrialPeriodTextView = null;
    target.monthlyCardView = null;
    target.monthlyPriceTextView = null;
    target.monthlyTrialPeriodTextView = null;
  }
}
