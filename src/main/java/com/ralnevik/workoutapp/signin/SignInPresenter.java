/*
 * Runs the sign-in screen. The user's choice opens either Google sign-in or the purchase view, and
 * the Google token later passed to loginToSyncRealm logs in a sync user. On login success the
 * synced realm is opened asynchronously and its enabled reminders are scheduled. Local realm data
 * is then merged into it in a background transaction, and its configuration becomes the Realm
 * default before the main view is shown. Login or open failures hide the progress bar and report
 * an error. The opened realm and both pending async tasks are kept in fields so unsubscribe can
 * cancel or close them.
 */
package com.ralnevik.workoutapp.signin;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.data.model.Reminder;
import com.ralnevik.workoutapp.data.model.StatisticsExercise;
import com.ralnevik.workoutapp.data.model.UserPreferences;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.data.source.local.RealmConfigurations;
import com.ralnevik.workoutapp.reminders.ReminderManager;

import java.util.Set;

import io.realm.ObjectServerError;
import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.SyncCredentials;
import io.realm.SyncUser;

/**
 * Acts as its own login callback, so onSuccess and onError below receive the result of
 * SyncUser.loginAsync.
 */
public class SignInPresenter implements SignInContract$Presenter, SyncUser.Callback<SyncUser> {

    private final SignInContract$View signInView;
    private final AppPreferences appPreferences;
    private final ReminderManager reminderManager;
    private final Analytics analytics;

    /**
     * Set only once the synced realm has opened; stays null if login or opening fails.
     */
    private Realm syncRealm;
    /**
     * Both tasks are kept so unsubscribe can cancel whichever is still pending; the transfer task
     * exists only after the realm has opened.
     */
    private RealmAsyncTask openSyncRealmTask;
    private RealmAsyncTask transferDataTask;

    public SignInPresenter(SignInContract$View signInView,
                           AppPreferences appPreferences,
                           ReminderManager reminderManager,
                           Analytics analytics) {
        this.signInView = signInView;
        this.appPreferences = appPreferences;
        this.reminderManager = reminderManager;
        this.analytics = analytics;
        // Registers this presenter with the view so the view can forward user actions back here.
        signInView.setPresenter(this);
    }

    /**
     * Each resource is checked for null because unsubscribe may run before login succeeds, when
     * none of them exist yet.
     */
    @Override
    public void unsubscribe() {
        if (openSyncRealmTask != null) {
            openSyncRealmTask.cancel();
        }
        if (transferDataTask != null) {
            transferDataTask.cancel();
        }
        if (syncRealm != null) {
            syncRealm.close();
        }
    }

    /**
     * The flag only picks the next screen and analytics event; no login happens here, that starts
     * in loginToSyncRealm.
     */
    @Override
    public void signIn(boolean googleSignIn) {
        if (googleSignIn) {
            signInView.showGoogleSignInView();
            analytics.logEvent("SIGN_IN_WITH_GOOGLE_SIGN_IN_CLICKED");
        } else {
            signInView.showInAppPurchaseView();
            analytics.logEvent("SIGN_IN_WITH_GOOGLE_SIGN_IN_CLICKED_PREMIUM");
        }
    }

    /**
     * Returns at once; the result comes back through onSuccess or onError of this presenter, and
     * the progress bar shown here is hidden only on the error paths.
     */
    @Override
    public void loginToSyncRealm(String token) {
        SyncCredentials googleCredential = SyncCredentials.google(token);
        SyncUser.loginAsync(googleCredential, "https://sync.example:9080/auth", this);
        signInView.showProgressBar();
    }

    @Override
    public void onSuccess(SyncUser syncUser) {
        // The task is kept so unsubscribe can cancel a still-pending open; the result arrives in
        // GetRealmInstanceAsyncCallback.
        openSyncRealmTask = Realm.getInstanceAsync(RealmConfigurations.getSyncConfiguration(syncUser), new GetRealmInstanceAsyncCallback());
        // Marks syncing as in progress; it is cleared when the transfer transaction succeeds or
        // when opening the synced realm fails.
        appPreferences.setSyncing(true);
    }

    /**
     * Login failed, so no realm was opened and the syncing flag was never set; only the view is
     * reset.
     */
    @Override
    public void onError(ObjectServerError error) {
        signInView.hideProgressBar();
        signInView.showSignInError();
    }

    /**
     * Handles the asynchronous open of the synced realm, then merges local data into it.
     */
    private class GetRealmInstanceAsyncCallback extends Realm.Callback {

        @Override
        public void onSuccess(final Realm syncRealm) {
            // Must come before setupReminders, which reads this outer field rather than the
            // parameter; it also lets unsubscribe close the realm.
            SignInPresenter.this.syncRealm = syncRealm;

            // Runs before the transfer, so only reminders already in the synced realm are
            // scheduled here.
            setupReminders();

            // transfer local data to sync realm
            transferDataTask = syncRealm.executeTransactionAsync(
                    new TransferDataTransaction(),
                    new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // Later Realm.getDefaultInstance calls now open the synced realm; this
                            // happens only after the transfer has committed.
                            Realm.setDefaultConfiguration(syncRealm.getConfiguration());
                            appPreferences.setSyncing(false);
                            signInView.showMainView();
                        }
                    });
        }

        /**
         * Schedules every reminder whose enabled field is true through the reminder manager;
         * disabled ones are left untouched.
         */
        private void setupReminders() {
            RealmQuery<Reminder> query = syncRealm.where(Reminder.class);
            query.equalTo("enabled", true);
            RealmResults<Reminder> remindersRealmResults = query.findAll();

            for (Reminder reminder : remindersRealmResults) {
                reminderManager.setReminder(reminder);
            }
        }

        /**
         * Opening failures hide progress, clear the syncing flag and report the error.
         */
        @Override
        public void onError(Throwable exception) {
            appPreferences.setSyncing(false);
            signInView.hideProgressBar();
            signInView.showSignInError();
        }
    }

    /**
     * Runs inside executeTransactionAsync on a Realm worker thread with the synced realm as
     * argument, so all writes below commit together; being static it holds no presenter reference.
     */
    private static class TransferDataTransaction implements Realm.Transaction {

        @Override
        public void execute(Realm syncRealm) {
            // Opened on the transaction's own thread because Realm instances are confined to the
            // thread that opened them; closed at the end of execute.
            Realm localRealm = Realm.getInstance(RealmConfigurations.LOCAL);
            Set<Class<? extends RealmModel>> realmObjectClassesSet = localRealm.getConfiguration().getRealmObjectClasses();

            // go through each class in local realm
            for (Class clazz : realmObjectClassesSet) {
                if (clazz.equals(UserPreferences.class)) {
                    transferUserPreferences(localRealm, syncRealm);
                } else if (clazz.equals(StatisticsExercise.class)) {
                    transferStatisticsExercises(localRealm, syncRealm);
                } else {
                    // For all other classes, synced objects sharing a primary key with a local one
                    // are overwritten, so local data wins.
                    RealmResults<RealmObject> realmResults = localRealm.where(clazz).findAll();
                    syncRealm.copyToRealmOrUpdate(realmResults);
                }
            }

            localRealm.close();
        }

        /**
         * Keeps any existing synced preferences and copies only the first local object when the
         * synced realm has none.
         */
        private void transferUserPreferences(Realm localRealm, Realm syncRealm) {
            UserPreferences localUserPreferences = localRealm.where(UserPreferences.class).findFirst();
            UserPreferences syncUserPreferences = syncRealm.where(UserPreferences.class).findFirst();
            if (syncUserPreferences == null) {
                syncRealm.copyToRealmOrUpdate(localUserPreferences);
            }
        }

        /**
         * Entries are matched on the linked exercise's id: with local entries for exercise ids 1
         * and 2 and a synced entry for id 1, only the entry for id 2 is copied and the synced one
         * stays as it is.
         */
        private void transferStatisticsExercises(Realm localRealm, Realm syncRealm) {
            RealmResults<StatisticsExercise> localStatisticsExercises = localRealm.where(StatisticsExercise.class).findAll();

            for (StatisticsExercise localStatisticsExercise : localStatisticsExercises) {
                RealmQuery<StatisticsExercise> query = syncRealm.where(StatisticsExercise.class);
                query.equalTo("exercise.id", localStatisticsExercise.getExercise().getId());
                StatisticsExercise syncStatisticsExercise = query.findFirst();
                if (syncStatisticsExercise == null) {
                    syncRealm.copyToRealmOrUpdate(localStatisticsExercise);
                }
            }
        }
    }
}
