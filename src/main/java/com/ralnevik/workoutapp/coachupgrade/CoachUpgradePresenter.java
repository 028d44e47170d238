package com.ralnevik.workoutapp.coachupgrade;

import com.ralnevik.workoutapp.analytics.Analytics;

import unnamed.Injection;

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

  /**
   * The fragment's shape (CoachUpgradeActivity): the view learns the coach state from start(), and
   * the fragment queries the products itself once the store is ready.
   */
  public CoachUpgradePresenter(final CoachUpgradeView view, Analytics analytics) {
    this(new CoachUpgradeContract.View() {
      @Override
      public void setPresenter(CoachUpgradeContract.Presenter presenter) {
        view.setPresenter((CoachUpgradePresenter) presenter);
      }

      @Override
      public void updateView(boolean coachEnabled) {
        view.setCoachEnabled(coachEnabled);
      }

      @Override
      public void querySkuDetails() {
        // CoachUpgradeFragment queries the coach products when its billing client is ready.
      }
    });
  }

  /** The fragment's name for subscribe. */
  public void start() {
    subscribe();
  }

  @Override
  public void subscribe() {
    loadCoachSubscription(Injection.provideSettingsRepository().isCoachEnabled());
  }

  /** Holds nothing to release. */
  @Override
  public void unsubscribe() {
  }
}
