/*
 * Settings screen logic for the fragment: the constructor registers itself with the view,
 * subscribe opens the default Realm and unsubscribe closes it. loadSettings and setDefaultRestTime
 * must run between those two calls. loadSettings caches the first UserPreferences record and
 * pushes all displayed state to the view. setDefaultRestTime writes to that cached record, so
 * loadSettings must run first.
 */
package com.ralnevik.workoutapp.settings;

import com.ralnevik.workoutapp.data.model.UserPreferences;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.data.source.local.RealmConfigurations;
import com.ralnevik.workoutapp.googlefit.FitnessManager;

import io.realm.Realm;
import io.realm.SyncUser;

public class SettingsPresenter implements SettingsContract.Presenter {
    private final SettingsContract.View settingsView;
    private final AppPreferences appPreferences;
    private final FitnessManager fitnessManager;
    private Realm realm;
    private UserPreferences userPreferences;


    public SettingsPresenter(SettingsContract.View settingsView, AppPreferences appPreferences, FitnessManager fitnessManager) {
        this.settingsView = settingsView;
        this.appPreferences = appPreferences;
        this.fitnessManager = fitnessManager;

        // The view learns of its presenter here, which is why the fragment's presenter is set once
        // this constructor runs.
        this.settingsView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void loadSettings() {
        // Expects a UserPreferences record to exist; Realm's findFirst returns null when none
        // matches.
        userPreferences = realm.where(UserPreferences.class).findFirst();
        settingsView.updatePremiumStatus();
        settingsView.updateCoachStatus();
        if (appPreferences.isConnectedToGoogleFit()) {
            settingsView.showDisconnectFromGoogleFit();
        } else {
            settingsView.showConnectToGoogleFit();
        }
        settingsView.updateWeeklyGoalPreference(userPreferences.getWeeklyGoal());
        settingsView.updateDefaultRestTimePreference(userPreferences.getDefaultRestTime());
    }

    @Override
    public void signOut() {
        // Logs the synced user out, navigates away, then makes the local configuration the default
        // for later getDefaultInstance calls.
        SyncUser.currentUser().logout();
        settingsView.showMainView();
        Realm.setDefaultConfiguration(RealmConfigurations.LOCAL);
    }

    @Override
    public void disconnectFromGoogleFit() {
        fitnessManager.disconnect();
        appPreferences.setConnectedToGoogleFit(false);
        settingsView.showConnectToGoogleFit();
    }

    @Override
    public void setDefaultRestTime(final int defaultRestTime) {
        // Realm objects can only be modified inside a write transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userPreferences.setDefaultRestTime(defaultRestTime);
            }
        });

        settingsView.updateDefaultRestTimePreference(userPreferences.getDefaultRestTime());
    }

    @Override
    public void unsubscribe() {
        // Closes the instance opened in subscribe; each subscribe needs a matching unsubscribe.
        realm.close();
    }
}
