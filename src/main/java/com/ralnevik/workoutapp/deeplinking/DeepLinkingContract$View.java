/*
 * View contract listing the three screens the deep link presenter can route to.
 */
package com.ralnevik.workoutapp.deeplinking;

import com.ralnevik.workoutapp.BaseView;

public interface DeepLinkingContract$View extends BaseView<DeepLinkingContract$Presenter> {

  void showSplashView();

  void showScheduleDetailView(String scheduleId);

  void showInAppPurchaseView();

}
