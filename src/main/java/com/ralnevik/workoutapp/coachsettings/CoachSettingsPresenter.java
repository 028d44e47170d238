/*
 * Reads and writes coach settings in the first UserPreferences record of a Realm instance opened
 * in subscribe and closed in unsubscribe. loadCoachSettings caches that record and pushes the
 * unlock status, current plan and tips flag to the view. setShowCoachTips then writes through the
 * cached record, so it needs a prior load.
 */
package com.ralnevik.workoutapp.coachsettings;

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;

import io.realm.Realm;

public class CoachSettingsPresenter implements CoachSettingsContract.Presenter {

  private final CoachSettingsContract.View coachSettingsView;

  private Realm realm;

  private UserPreferences userPreferences;

  public CoachSettingsPresenter(CoachSettingsContract.View coachSettingsView) {
    this.coachSettingsView = coachSettingsView;
    this.coachSettingsView.setPresenter(this);
  }

  @Override
  public void subscribe() {
    this.realm = Realm.getDefaultInstance();
  }

  @Override
  public void unsubscribe() {
    this.realm.close();
  }

  @Override
  public void loadCoachSettings() {
    // Expects the record to exist; findFirst returns null otherwise.
    userPreferences = realm.where(UserPreferences.class).findFirst();
    final CoachAssessment currentCoachAssessment = userPreferences.getCurrentCoachAssessment();

    coachSettingsView.updateCoachStatus();
    coachSettingsView.updateCurrentWorkoutPlan(currentCoachAssessment);
    coachSettingsView.updateShowCoachTips(userPreferences.showCoachTips());
  }

  @Override
  public void setShowCoachTips(final boolean showCoachTips) {
    // The write must run in a transaction because the record is a managed Realm object.
    this.realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        userPreferences.setShowCoachTips(showCoachTips);
      }
    });
  }
}
