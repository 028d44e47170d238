/*
 * Shows the annual and monthly subscription choices side by side. bind() formats each price into a
 * string resource and turns each trial period string into a day count through SubscriptionPeriod.
 * It then attaches the caller's click listener to each option's card. Both options go through the
 * same steps in turn, and a trial line is hidden whenever its period can't be used.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import billing.SubscriptionPeriod;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class CoachUpgradePurchaseOptionsModel extends EpoxyModelWithHolder<CoachUpgradePurchaseOptionsModel.Holder> {

  String annualPrice;

  String annualTrialPeriod;

  String monthlyPrice;

  String monthlyTrialPeriod;

  View.OnClickListener annualClickListener;

  View.OnClickListener monthlyClickListener;

  @Override
  public void bind(Holder holder) {
    // A null price is shown as "-" inside the formatted text instead of being passed to getString.
    holder.annualPriceTextView.setText(
        holder.getContext().getString(2131886724, annualPrice == null ? "-" : annualPrice));

    // Any exception while parsing or formatting the period hides the trial line, so a null or
    // unreadable period shows no text. On success the line is made visible again, which matters
    // when a recycled holder had it hidden.
    try {
      final SubscriptionPeriod period = SubscriptionPeriod.parse(annualTrialPeriod);
      holder.annualTrialPeriodTextView.setText(
          holder.getContext().getString(2131886679, period.getDays()));
      holder.annualTrialPeriodTextView.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      holder.annualTrialPeriodTextView.setVisibility(View.GONE);
    }

    holder.monthlyPriceTextView.setText(
        holder.getContext().getString(2131886723, monthlyPrice != null ? monthlyPrice : "-"));

    try {
      final SubscriptionPeriod period = SubscriptionPeriod.parse(monthlyTrialPeriod);
      holder.monthlyTrialPeriodTextView.setText(
          holder.getContext().getString(2131886679, period.getDays()));
      holder.monthlyTrialPeriodTextView.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      holder.monthlyTrialPeriodTextView.setVisibility(View.GONE);
    }

    holder.annualCardView.setOnClickListener(annualClickListener);
    holder.monthlyCardView.setOnClickListener(monthlyClickListener);
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.annual_price_card_view)
    CardView annualCardView;

    @BindView(R.id.annual_price_text_view)
    TextView annualPriceTextView;

    @BindView(R.id.annual_trial_period_text_view)
    TextView annualTrialPeriodTextView;

    @BindView(R.id.monthly_price_card_view)
    CardView monthlyCardView;

    @BindView(R.id.monthly_price_text_view)
    TextView monthlyPriceTextView;

    @BindView(R.id.monthly_trial_period_text_view)
    TextView monthlyTrialPeriodTextView;

  }

}
