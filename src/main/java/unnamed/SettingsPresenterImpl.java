package unnamed;

import android.os.Build;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;

import io.realm.Realm;

/**
 * open() must run before onStart(), and onStart() before any setter, because realm and
 * userPreferences are only assigned there.
 */
public class SettingsPresenterImpl implements SettingsPresenter {
    public final SettingsView view;
    public final SettingsRepository healthConnect;
    public final ConnectionHelper connection;
    public Realm realm;
    public UserPreferences userPreferences;

    public SettingsPresenterImpl(SettingsView settingsView, SettingsRepository healthConnect, ConnectionHelper connection) {
        this.view = settingsView;
        this.healthConnect = healthConnect;
        this.connection = connection;

        settingsView.attachPresenter(this);
    }

    @Override
    public void onStart() {
        // findFirst() returns null when no UserPreferences row exists, and the getters below would
        // then throw.
        userPreferences = realm.where(UserPreferences.class).findFirst();
        view.setHealthConnectVisible(healthConnect.isHealthConnectAvailable());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (healthConnect.isHealthConnectConnected()) {
                // change text to manage
                view.setHealthConnectText(R.string.manage_health_connect);
            } else {
                view.setHealthConnectText(R.string.connect_to_health_connect);
            }
        } else {
            // remove health connect stuff
            view.hideHealthConnect();
        }

        if (healthConnect.isHealthConnectLinked()) {
            view.showDisconnectHealthConnect();
        } else {
            view.showConnectHealthConnect();
        }

        view.setWeeklyGoal(userPreferences.getWeeklyGoal());
        view.setRestTimeText(userPreferences.getDefaultRestTime());
        view.setCoachTips(userPreferences.showCoachTips());
    }

    @Override
    public void open() {
        // Each open() needs a matching destroy(), which closes this instance.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void setCoachTips(final boolean show) {
        // A managed Realm object may only be changed inside a write transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userPreferences.setShowCoachTips(show);
            }
        });
    }

    @Override
    public void showRestTime() {
        view.displayRestTime(userPreferences.getDefaultRestTime());
    }

    @Override
    public void setRestTime(final int restTime) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userPreferences.setDefaultRestTime(restTime);
            }
        });

        // Reads back from the stored object, so the text shows the committed value.
        view.setRestTimeText(userPreferences.getDefaultRestTime());
    }

    @Override
    public void disconnectHealthConnect() {
        connection.disconnect();
        healthConnect.setHealthConnectLinked(false);

        view.showConnectHealthConnect();
    }

    @Override
    public void destroy() {
        realm.close();
    }
}
