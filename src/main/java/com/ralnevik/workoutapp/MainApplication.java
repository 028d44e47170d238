package com.ralnevik.workoutapp;

import android.app.Application;

import io.realm.Realm;
import unnamed.Injection;
import unnamed.RealmConfigHolder2;
import unnamed.UserPreferencesWearPublisher;

/**
 * The application.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The app's database, with the migration and initial data RealmConfigHolder2 gives it.
        Realm.init(this);
        Realm.setDefaultConfiguration(RealmConfigHolder2.realmConfiguration);
        Injection.init(this);
        // The watch gets the current schedules and coach plans and the units, and each change to them.
        UserPreferencesWearPublisher preferences = Injection.provideUserPreferencesWearPublisher(this);
        preferences.observeCurrentSchedules();
        preferences.observeCurrentCoachAssessments();
        preferences.observeMeasurementUnits();
    }
}
