/*
 * Handles a schedule shared as JSON through a link. It logs the event, sends users who haven't
 * finished onboarding to the splash screen, and shows the purchase screen to non-premium users who
 * already own a custom schedule; otherwise it stores the schedule and opens its detail screen.
 * subscribe must run before saveSchedule, because saveSchedule queries and writes through the
 * Realm that subscribe opens, and unsubscribe closes it.
 */
package com.ralnevik.workoutapp.deeplinking;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;

import io.realm.Realm;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkingPresenter implements DeepLinkingContract$Presenter {

  private DeepLinkingContract$View deepLinkingView;
  private AppPreferences appPreferences;
  private Analytics analytics;
  private Realm realm;

  public DeepLinkingPresenter(DeepLinkingContract$View deepLinkingView, AppPreferences appPreferences, Analytics analytics) {
    this.deepLinkingView = deepLinkingView;
    this.appPreferences = appPreferences;
    this.analytics = analytics;
    // Registers itself so the view can call back into this presenter.
    this.deepLinkingView.setPresenter(this);
  }

  @Override
  public void subscribe() {
    realm = Realm.getDefaultInstance();
  }

  @Override
  public void unsubscribe() {
    realm.close();
  }

  @Override
  public void saveSchedule(boolean premiumUser, String scheduleJson) {
    analytics.logEvent("DEEP_LINK_SHARE_SCHEDULE");

    if (!appPreferences.isOnboardingComplete()) {
      deepLinkingView.showSplashView();
      return;
    }

    List<Schedule> customScheduleList = realm.where(Schedule.class)
      .equalTo("custom", true)
      .findAll();

    // Non-premium users are limited to one custom schedule: with one or more already stored, the
    // purchase screen is shown and nothing is saved.
    if (!premiumUser && customScheduleList.size() >= 1) {
      deepLinkingView.showInAppPurchaseView();
    } else {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          try {
            JSONObject data = new JSONObject(scheduleJson);
            // Inserts the schedule, or overwrites the stored row with the same primary key, so
            // opening the same link twice keeps one copy.
            Schedule newSchedule = realm.createOrUpdateObjectFromJson(Schedule.class, data);
            deepLinkingView.showScheduleDetailView(newSchedule.getId());
          } catch (JSONException e) {

          }
        }
      });
    }
  }

}
