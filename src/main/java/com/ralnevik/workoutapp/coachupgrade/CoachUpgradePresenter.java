package com.ralnevik.workoutapp.coachupgrade;

public class CoachUpgradePresenter implements CoachUpgradeContract.Presenter {
  private final CoachUpgradeContract.View coachUpgradeView;

  public CoachUpgradePresenter(CoachUpgradeContract.View coachUpgradeView) {
    this.coachUpgradeView = coachUpgradeView;
    coachUpgradeView.setPresenter(this);
  }

  @Override
  public void loadCoachSubscription(boolean coachEnabled) {
    // The view is updated before SKU lookup, so the layout reflects the state even if the query
    // never returns.
    coachUpgradeView.updateView(coachEnabled);
    // SKU details are only needed to show purchase prices, so a subscribed user skips the billing
    // query.
    if (!coachEnabled) {
      coachUpgradeView.querySkuDetails();
    }
  }
}
