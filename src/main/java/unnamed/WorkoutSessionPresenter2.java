/*
 * Drives the summary screen for the single WorkoutSession with the given id. It reads that session
 * from Realm and hands the session and a computed WorkoutSummary to the view. It maps user actions
 * to either a Realm write transaction or a navigation call on the view. The realm field is opened
 * in subscribe and closed in unsubscribe. The session field is set by loadWorkoutSession, so that
 * call must come before delete, resume, notes and performAgain.
 */
package unnamed;

import io.realm.Realm;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.UUID;

/**
 * Presents one workout session by id; subscribe must run before any other call and unsubscribe
 * after the last.
 */
public class WorkoutSessionPresenter2 implements WorkoutSessionSummaryPresenter {
    public final WorkoutSessionSummaryView view;
    /**
     * Supplies both the premium flag that gates notes and the weight unit used for every summary.
     */
    public final SettingsRepository premiumStatus;
    public final SessionTracker sessionTracker;
    public final String sessionId;
    public final WorkoutSessionWearLauncher wearLauncher;

    public Realm realm;
    /**
     * Stays null until loadWorkoutSession runs. It is a managed object, so it becomes unusable
     * once the realm is closed or the session is deleted.
     */
    public WorkoutSession session;

    public WorkoutSessionPresenter2(String sessionId, WorkoutSessionSummaryView view, SettingsRepository premiumStatus, SessionTracker sessionTracker, WorkoutSessionWearLauncher wearLauncher) {
        this.sessionId = sessionId;
        this.view = view;
        view.setPresenter(this);
        this.premiumStatus = premiumStatus;
        this.sessionTracker = sessionTracker;
        this.wearLauncher = wearLauncher;
    }

    @Override
    public void loadWorkoutSession() {
        // findFirst returns null when no session has this id, and buildSummary then fails on that
        // null. The id must therefore exist.
        session = (WorkoutSession) realm.where(WorkoutSession.class).equalTo("id", sessionId).findFirst();
        view.showSession(session);
        WorkoutSummary builtSummary = buildSummary(session, premiumStatus.getWeightUnit());
        view.showSummary(builtSummary, session);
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
    public void onDeleteSession() {
        view.showDeleteConfirmation(sessionId);
    }

    @Override
    public void deleteWorkoutSession() {
        // The detached copy is taken before the transaction, because the managed session becomes
        // invalid once it is deleted. This way the tracker receives data that still survives the
        // deletion.
        WorkoutSession unmanagedSession = realm.copyFromRealm(session);
        sessionTracker.onSessionChanged(unmanagedSession);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // cascadeDelete runs first, while the session is still a valid managed object that
                // its related objects can be reached from.
                session.cascadeDelete();
                session.deleteFromRealm();
            }
        });
        view.onSessionDeleted();
    }

    public void resumeSession() {
        // The tracker receives the session as it stood before it was reopened.
        WorkoutSession unmanagedSession = realm.copyFromRealm(session);
        sessionTracker.onSessionChanged(unmanagedSession);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // An end date of 0 and complete set to false reopen the session. The modified date
                // is stamped at the same time.
                session.setEndDate(0L);
                session.setComplete(false);
                session.setModifiedDate(System.currentTimeMillis());
            }
        });
    }

    @Override
    public void onNavigateBack() {
        view.navigateBack(sessionId);
    }

    @Override
    public void completeWorkoutSession() {
        // If session has changes
        if (session.getWorkout() != null
                && (!session.getExercisesAdded().isEmpty()
                || !session.getExercisesRemoved().isEmpty()
                || !session.getExercisesReplaced().isEmpty()
                || !session.getExercisesReordered().isEmpty()
                || !session.getExercisesModified().isEmpty())) {
            view.showWorkoutChangesDialog(sessionId);
        } else {
            view.showWorkoutSessionCompletion();
            view.close();
        }
    }

    /**
     * The changes sheet opened by completeWorkoutSession has applied the chosen changes: the session
     * is done.
     */
    @Override
    public void onWorkoutChangesClosed() {
        view.showWorkoutSessionCompletion();
        view.close();
    }

    @Override
    public void editNameAndDate() {
        view.showEditWorkoutSession(sessionId);
    }

    @Override
    public void shareWorkoutSession() {
        view.showShareWorkoutSession(sessionId);
    }

    @Override
    public void editWorkoutSession() {
        view.showSessionDetails(sessionId);
    }

    @Override
    public void editNotes() {
        // Editing notes is a premium feature. Other users are sent to the upsell instead.
        if (premiumStatus.isPremium()) {
            view.showNotesEditor(session.getNotes());
        } else {
            view.showPremiumUpsell();
        }
    }

    @Override
    public void saveNotes(final String notes) {
        // Realm only allows changes to managed objects inside a write transaction. The summary is
        // rebuilt afterwards and shown again.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                session.setNotes(notes);
            }
        });
        WorkoutSummary builtSummary = buildSummary(session, premiumStatus.getWeightUnit());
        view.showSummary(builtSummary, session);
    }

    @Override
    public void performAgain() {
        // Duplicates the session through a detached copy. The copy gets a new id, a start time of
        // now, and cleared end, completion, rest and notes fields.
        final WorkoutSession unmanagedSession = realm.copyFromRealm(session);
        unmanagedSession.setId(UUID.randomUUID().toString());
        unmanagedSession.setStartDate(System.currentTimeMillis());
        unmanagedSession.setEndDate(0L);
        unmanagedSession.setComplete(false);
        unmanagedSession.setRestTime(null);
        unmanagedSession.setRestStartDate(null);
        unmanagedSession.setNotes(null);

        // Every exercise, every superset exercise and every set receives a fresh UUID.
        // insertOrUpdate then writes new rows instead of overwriting the originals. Completion,
        // dates, notes and RPE are reset on each set, including the sets inside supersets.
        for (WorkoutSessionExercise sessionExercise : unmanagedSession.getWorkoutSessionExercises()) {
            sessionExercise.setId(UUID.randomUUID().toString());

            for (WorkoutSessionSet set : sessionExercise.getWorkoutSessionSets()) {
                set.setId(UUID.randomUUID().toString());
                set.setIsComplete(false);
                set.setCompletedDate(null);
                set.setNotes(null);
                set.setRpe(null);
            }

            for (WorkoutSessionExercise superset : sessionExercise.getSupersetExercises()) {
                superset.setId(UUID.randomUUID().toString());

                for (WorkoutSessionSet set : superset.getWorkoutSessionSets()) {
                    set.setId(UUID.randomUUID().toString());
                    set.setIsComplete(false);
                    set.setCompletedDate(null);
                    set.setNotes(null);
                    set.setRpe(null);
                }
            }
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(unmanagedSession);
            }
        });

        // The watch and the view both receive the new copy's id, not the original sessionId.
        wearLauncher.launchWorkoutSessionOnWatch(unmanagedSession.getId());

        view.showDuplicatedSession(unmanagedSession.getId());
    }

    public final WorkoutSummary buildSummary(WorkoutSession session, MeasurementUnit measurementUnit) {
        // The duration is formatted from the start and end dates. Volume is computed in the given
        // unit, and that same unit is stored in the summary.
        return new WorkoutSummary(
                DurationFormat.format(session.getStartDate(), session.getEndDate()),
                session.getSetsCompleted(),
                session.getVolume(measurementUnit),
                measurementUnit
        );
    }
}
