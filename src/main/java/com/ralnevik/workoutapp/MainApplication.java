/*
 * Starts the app's process-wide services in a fixed order. First the base class injects the
 * fields, then Realm is initialized and given its default configuration, then Injection is set up.
 * Only after that do the wear publishers begin observing the data the watch receives.
 */
package com.ralnevik.workoutapp;

import io.realm.Realm;
import unnamed.BaseApplication;
import unnamed.CoachRepository;
import unnamed.Injection;
import unnamed.MeasurementUnitsRepository;
import unnamed.PremiumManager;
import unnamed.RealmConfigHolder2;
import unnamed.SettingsRepository;
import unnamed.UserPreferencesWearPublisher;
import unnamed.WorkoutSessionWearPublisher;

/**
 * The application. BaseApplication builds the app's graph (AppComponents) and injects these fields
 * when onCreate starts.
 */
public class MainApplication extends BaseApplication {
    public SettingsRepository premiumStatus;
    public PremiumManager lifecycleTracker;
    public CoachRepository coachRepository;
    public MeasurementUnitsRepository measurementUnits;
    public WorkoutSessionWearPublisher wearPublisher;

    @Override
    public void onCreate() {
        // Must run first, because it injects wearPublisher, which the last line of this method
        // uses.
        super.onCreate();
        // The app's database, with the migration and initial data RealmConfigHolder2 gives it.
        Realm.init(this);
        // Realm.init has to come before this call and before any getDefaultInstance elsewhere,
        // which is why both happen ahead of Injection and the publishers.
        Realm.setDefaultConfiguration(RealmConfigHolder2.realmConfiguration);
        Injection.init(this);
        // The watch gets the current schedules and coach plans, the units, the exercise preferences
        // and the unfinished sessions, and each change to them.
        UserPreferencesWearPublisher preferences = Injection.provideUserPreferencesWearPublisher(this);
        preferences.observeCurrentSchedules();
        preferences.observeCurrentCoachAssessments();
        preferences.observeMeasurementUnits();
        Injection.provideExercisePreferencesWearPublisher(this).observeExercisePreferences();
        wearPublisher.observeIncompleteWorkoutSessions();
    }
}
