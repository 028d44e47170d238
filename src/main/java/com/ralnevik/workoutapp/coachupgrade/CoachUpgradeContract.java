/*
 * Defines the coach upgrade screen's view, which shows the coach state and queries SKU details,
 * and the presenter that drives it.
 */
package com.ralnevik.workoutapp.coachupgrade;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;

public interface CoachUpgradeContract {
  interface View extends BaseView<Presenter> {
    void updateView(boolean coachEnabled);
    void querySkuDetails();
  }

  interface Presenter extends BasePresenter {
    void loadCoachSubscription(boolean coachEnabled);
  }
}
