package com.ralnevik.workoutapp;

import android.app.Application;

import io.realm.Realm;
import unnamed.RealmConfigHolder2;

/**
 * The application.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The default Realm is the app's database: migration and initial data as RealmConfigHolder2 sets them.
        Realm.init(this);
        Realm.setDefaultConfiguration(RealmConfigHolder2.realmConfiguration);
    }
}
