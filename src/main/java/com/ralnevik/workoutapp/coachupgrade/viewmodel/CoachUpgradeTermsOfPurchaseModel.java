/*
 * Builds the terms-of-purchase line from three values: the trial period, parsed into a day count,
 * plus the price and the renewal price, all formatted into one string resource.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import billing.SubscriptionPeriod;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class CoachUpgradeTermsOfPurchaseModel extends EpoxyModelWithHolder<CoachUpgradeTermsOfPurchaseModel.Holder> {

  String trialPeriod;

  String price;

  String renewalPrice;

  @Override
  public void bind(Holder holder) {
    try {
      final SubscriptionPeriod period = SubscriptionPeriod.parse(trialPeriod);
      // The format receives the day count first, then price and renewalPrice as given.
      holder.termsTextView.setText(
          holder.getContext().getString(2131886882, period.getDays(), price, renewalPrice));
    } catch (Exception e) {
      // The text is left unchanged when the trial period can't be parsed
    }
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.coach_upgrade_terms_of_purchase)
    TextView termsTextView;

  }

}
