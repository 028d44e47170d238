package com.ralnevik.workoutapp;

import android.app.Application;

import io.realm.Realm;
import unnamed.Injection;
import unnamed.RealmConfigHolder2;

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
    }
}
