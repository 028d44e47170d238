/*
 * Drives the Google Fit connect screen in three steps. The button asks the view for permissions, a
 * grant records the connection in preferences, and onConnected sends every finished session and
 * every built-in weight log already stored. subscribe and unsubscribe do nothing here.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.domain.model.MeasurementName;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.googlefit.FitnessManager;

import io.realm.Realm;

/**
 * Connects Google Fit: the connect button asks for the fitness permissions; once they are granted
 * the connection is recorded and the finished sessions and weight logs already stored go to Google
 * Fit (later ones follow through the fitness exports).
 */
public class GoogleFitPresenterImpl implements GoogleFitPresenter {
    public final GoogleFitView view;
    public final SettingsRepository repository;
    public final AppPreferences settings;
    public final FitnessManager fitnessManager;

    public GoogleFitPresenterImpl(GoogleFitView view, SettingsRepository repository, AppPreferences settings) {
        this.view = view;
        this.repository = repository;
        this.settings = settings;
        // The fitness manager comes from Injection rather than from the constructor, unlike the
        // other dependencies.
        this.fitnessManager = Injection.provideFitnessManager();
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void onConnectClicked() {
        view.requestGoogleFitPermissions();
    }

    /** The fitness manager writes nothing until this is recorded. */
    public void onPermissionsGranted() {
        settings.setConnectedToGoogleFit(true);
    }

    public void onConnected() {
        Realm realm = Realm.getDefaultInstance();
        try {
            for (WorkoutSession workoutSession : realm.where(WorkoutSession.class)
                    .equalTo(WorkoutSession.IS_COMPLETE, true).findAll()) {
                // copyFromRealm hands over unmanaged copies, which stay readable after the Realm
                // is closed in the finally block.
                fitnessManager.insertWorkoutSession(realm.copyFromRealm(workoutSession));
            }
            // Matches logs through their measurement link: the name must be WEIGHT and custom must
            // be false, so a user-made measurement named weight is left out.
            for (MeasurementLog measurementLog : realm.where(MeasurementLog.class)
                    .equalTo("measurement.name", MeasurementName.WEIGHT.toString())
                    .equalTo("measurement.custom", false).findAll()) {
                fitnessManager.insertMeasurementLog(realm.copyFromRealm(measurementLog));
            }
        } finally {
            // Closing in finally releases the instance even when an insert throws.
            realm.close();
        }
    }
}
