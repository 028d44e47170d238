/*
 * Drives the Google Fit screen. Connecting asks the view for permissions, marking the link stores
 * a preference flag, and syncing pushes existing local data to the FitnessManager. The Realm
 * opened in subscribe is needed by syncDataToFitnessManager and is closed in unsubscribe.
 */
package com.ralnevik.workoutapp.googlefit;

import com.ralnevik.workoutapp.data.model.MeasurementLog;
import com.ralnevik.workoutapp.common.domain.model.MeasurementName;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class GoogleFitPresenter implements GoogleFitContract$Presenter {

  private final GoogleFitContract$View googleFitView;

  private final AppPreferences appPreferences;

  private final FitnessManager fitnessManager;

  private Realm realm;

  public GoogleFitPresenter(GoogleFitContract$View googleFitView,
                            AppPreferences appPreferences,
                            FitnessManager fitnessManager) {
    this.googleFitView = googleFitView;
    this.appPreferences = appPreferences;
    this.fitnessManager = fitnessManager;

    googleFitView.setPresenter(this);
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
  public void connectToGoogleFit() {
    googleFitView.requestPermissions();
  }

  /**
   * FitnessManagerImpl skips all work while isConnectedToGoogleFit is false, so set this before
   * syncing or every upload is dropped.
   */
  public void setConnectedToGoogleFit() {
    appPreferences.setConnectedToGoogleFit(true);
  }

  public void syncDataToFitnessManager() {
    RealmQuery<WorkoutSession> workoutSessionQuery = realm.where(WorkoutSession.class);
    // Only completed sessions are uploaded.
    workoutSessionQuery.equalTo("isComplete", true);
    List<WorkoutSession> workoutSessions = workoutSessionQuery.findAll();

    RealmQuery<MeasurementLog> measurementLogQuery = realm.where(MeasurementLog.class);
    // Same filter FitnessManagerImpl applies: the built-in weight measurement by name, excluding
    // custom measurements.
    measurementLogQuery.equalTo("measurement.name", MeasurementName.WEIGHT.toString());
    measurementLogQuery.equalTo("measurement.custom", false);
    List<MeasurementLog> measurementLogs = measurementLogQuery.findAll();

    // Sessions are sent first, then weight logs, each as a separate call whose outcome is not
    // awaited.
    for (WorkoutSession workoutSession : workoutSessions) {
      fitnessManager.insertWorkoutSession(workoutSession);
    }

    for (MeasurementLog measurementLog : measurementLogs) {
      fitnessManager.insertMeasurementLog(measurementLog);
    }
  }
}
