/*
 * Presenter contract for saving a schedule received as JSON via a deep link.
 */
package com.ralnevik.workoutapp.deeplinking;

import com.ralnevik.workoutapp.BasePresenter;

public interface DeepLinkingContract$Presenter extends BasePresenter {

  void saveSchedule(boolean inAppPurchaseEnabled, String scheduleJson);

}
