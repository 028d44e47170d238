package com.ralnevik.workoutapp.coachupgrade;

import com.ralnevik.workoutapp.BaseView;

/**
 * The coach upgrade screen (CoachUpgradeFragment) as CoachUpgradePresenter drives it.
 */
public interface CoachUpgradeView extends BaseView<CoachUpgradePresenter> {

  /** Coach enabled shows it unlocked, without the purchase options. */
  void setCoachEnabled(boolean coachEnabled);
}
