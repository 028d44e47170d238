/*
 * Presenter for a settings screen that reads and writes a stored UserPreferences object through
 * Realm and shows Health Connect and Google Fit status on the view. Each setter runs a Realm
 * transaction on the cached preferences and then refreshes the matching summary on the view.
 */
package unnamed;

import android.os.Build;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.googlefit.FitnessManager;

import io.realm.Realm;

/**
 * subscribe() must run before loadSettings(), and loadSettings() before any setter, because realm
 * and userPreferences are only assigned there.
 */
public class SettingsPresenterImpl implements SettingsPresenter {
    public final SettingsView view;
    public final SettingsRepository healthConnect;
    public final FitnessManager connection;
    public Realm realm;
    public UserPreferences userPreferences;

    public SettingsPresenterImpl(SettingsView settingsView, SettingsRepository healthConnect, FitnessManager connection) {
        this.view = settingsView;
        this.healthConnect = healthConnect;
        this.connection = connection;

        // Registers itself with the view during construction, before subscribe has opened a Realm.
        settingsView.setPresenter(this);
    }

    @Override
    public void loadSettings() {
        // Takes the first stored UserPreferences row; findFirst yields null when none exists, so
        // loading needs such a row before the getters below run.
        userPreferences = realm.where(UserPreferences.class).findFirst();
        view.setHealthConnectVisible(healthConnect.isHealthConnectAvailable());

        // The Health Connect status text is set only on API 26 and above; on older versions the
        // whole section is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (healthConnect.isConnectedToHealthConnect()) {
                // change text to manage
                view.setHealthConnectStatus(R.string.manage_health_connect);
            } else {
                view.setHealthConnectStatus(R.string.connect_to_health_connect);
            }
        } else {
            // remove health connect stuff
            view.hideHealthConnect();
        }

        if (healthConnect.isConnectedToGoogleFit()) {
            view.showGoogleFitDisconnected();
        } else {
            view.showGoogleFitConnected();
        }

        view.setWeeklyGoalSummary(userPreferences.getWeeklyGoal());
        view.setRestTimeSummary(userPreferences.getDefaultRestTime());
        view.setShowCoachTips(userPreferences.showCoachTips());
        view.setPremiumUnlocked(healthConnect.isPremium());
    }

    @Override
    public void subscribe() {
        // Each subscribe() needs a matching unsubscribe(), which closes this instance.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onShowCoachTipsChanged(final boolean show) {
        // Writes to the Realm-managed preferences must happen inside a transaction, so the flag is
        // set there.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userPreferences.setShowCoachTips(show);
            }
        });
    }

    @Override
    public void onDefaultRestTimeClicked() {
        view.showDefaultRestTimePicker(userPreferences.getDefaultRestTime());
    }

    @Override
    public void setDefaultRestTime(final int restTime) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userPreferences.setDefaultRestTime(restTime);
            }
        });

        // Read back after the transaction commits, so the summary shows the value that was stored.
        view.setRestTimeSummary(userPreferences.getDefaultRestTime());
    }

    @Override
    public void disconnectGoogleFit() {
        // The fitness connection is dropped before the stored Google Fit flag is cleared.
        connection.disconnect();
        healthConnect.setConnectedToGoogleFit(false);

        view.showGoogleFitConnected();
    }

    @Override
    public void unsubscribe() {
        // Closes the instance opened by subscribe; calls that use the realm after this need a new
        // subscribe and loadSettings.
        realm.close();
    }
}
