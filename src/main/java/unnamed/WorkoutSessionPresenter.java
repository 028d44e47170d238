/*
 * Presents one Realm-stored workout session to a view. The expected order is openRealm, then
 * loadSession, then the other calls, then onDetach and closeRealm, because every method but the
 * getters uses the realm or the loaded session. The session is kept live through a Realm change
 * listener. An elapsed-time ticker runs in workout mode. A rest timer is driven by the session's
 * stored rest time and rest start date, and it is cleared in a Realm transaction once it ends.
 * Weight input defaults to the next unfinished set's weight.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

public class WorkoutSessionPresenter implements SessionPresenter {

    public final String sessionId;
    public String selectedExerciseId;
    public final SessionMode mode;
    public final SessionView view;
    public final Clock timerSource;
    public final PremiumStatus userSettings;
    public final JsonSink logger;
    /**
     * Holds the elapsed-time subscription. The rest timer is kept separately in restTimer so that
     * it can be restarted by itself.
     */
    public final CompositeDisposable disposables;

    public Realm realm;
    public WorkoutSession workoutSession;
    public Disposable restTimer;

    public WorkoutSessionPresenter(String sessionId,
                                   String selectedExerciseId,
                                   SessionMode mode,
                                   SessionView view,
                                   Clock timerSource,
                                   PremiumStatus userSettings,
                                   JsonSink logger) {
        this.sessionId = sessionId;
        this.selectedExerciseId = selectedExerciseId;
        this.mode = mode;
        this.view = view;
        this.view.setPresenter(this);
        this.timerSource = timerSource;
        this.userSettings = userSettings;
        this.logger = logger;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void openRealm() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void loadSession() {
        workoutSession = (WorkoutSession) realm.where(WorkoutSession.class)
                .equalTo("id", sessionId)
                .findFirst();

        // A session that is missing, or that is already complete while in workout mode, closes the
        // view before any listener or timer is set up.
        if (workoutSession == null || (mode == SessionMode.WORKOUT_SESSION && workoutSession.isComplete())) {
            view.close();
            return;
        }

        workoutSession.addChangeListener((WorkoutSession workoutSession, ObjectChangeSet changeSet) -> {
            // The view stays open unless the session became invalid, such as after a delete, or
            // completed while in workout mode.
            if (workoutSession.isValid() && (mode != SessionMode.WORKOUT_SESSION || !workoutSession.isComplete())) {
                return;
            }

            view.close();
        });

        view.showExercises(workoutSession.getWorkoutSessionExercises());

        /* Scroll to the selected exercise */
        if (selectedExerciseId != null) {
            // Matches by id rather than index, so the scroll target survives exercises being
            // reordered.
            for (int i = 0; i < workoutSession.getWorkoutSessionExercises().size(); i++) {
                WorkoutSessionExercise exercise = workoutSession.getWorkoutSessionExercises().get(i);
                if (exercise.getId().equals(selectedExerciseId)) {
                    view.scrollToExercise(i);
                    break;
                }
            }
        }

        if (mode == SessionMode.WORKOUT_SESSION) {
            startElapsedTimer();
        } else if (mode == SessionMode.EDIT) {
            view.editSession(workoutSession);
        }
    }

    @Override
    public void onDetach() {
        // clear disposes the elapsed timer but leaves the CompositeDisposable usable, so
        // loadSession can add a new one later.
        disposables.clear();

        if (workoutSession != null) {
            workoutSession.removeAllChangeListeners();
        }

        if (restTimer != null) {
            restTimer.dispose();
        }
    }

    @Override
    public void showWeightDialog(int setIndex) {
        WorkoutSessionExercise selectedWorkoutSessionExercise;
        Float weight = null;
        try {
            // setIndex is used as an exercise index, and an out-of-range value falls to the catch
            // with weight still null.
            selectedWorkoutSessionExercise = workoutSession.getWorkoutSessionExercises().get(setIndex);
            if (selectedWorkoutSessionExercise.getType() == ExerciseType.EXERCISE) {
                /* Get the weight of the first uncompleted set */
                for (WorkoutSessionSet workoutSessionSet : selectedWorkoutSessionExercise.getWorkoutSessionSets()) {
                    // A completed set, or a set with no weight, is skipped. For example, sets of
                    // 60 (done), null and 70 give 70.
                    if (workoutSessionSet.getWeight() != null && !workoutSessionSet.isComplete()) {
                        weight = workoutSessionSet.getWeight();
                        break;
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            /* weight is assigned to null as default */
        }

        view.showWeightInput(userSettings.getWeightUnit(), userSettings.getWeightIncrement(), weight);
    }

    @Override
    public void startRestTimer() {
        // This is read before anything changes, so the sound and vibration below fire only when
        // the view had no timer running already, as with a fresh start rather than a resume.
        boolean isTimerAlreadyRunning = view.isRestTimerRunning();

        // The Realm is refreshed so that rest values written elsewhere are seen before they are
        // checked.
        realm.refresh();
        if (workoutSession.getRestTime() == null || workoutSession.getRestStartDate() == null) {
            view.hideRestTimer();
            return;
        }
        long remainingRestTime = getRemainingRestTime(workoutSession);
        if (remainingRestTime <= 0) {
            stopRestTimer();
            return;
        }
        view.showRestTime(workoutSession.getRestTime());
        view.showRestTimer();

        // An active subscription is kept rather than doubled, although the view was still
        // refreshed above.
        if (restTimer != null && !restTimer.isDisposed()) {
            return;
        }

        // The first tick comes at 0 ms, then one every 1000 ms, handled on the main thread so the
        // view can be touched.
        restTimer = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(timerSource.mainThread())
                .subscribe(n -> {
                    long timeLeft = getRemainingRestTime(workoutSession);

                    if (timeLeft > 0) {
                        view.updateRestTimer((int) timeLeft);

                        // The beep window, from 2000 to 3000 ms left, is as wide as the tick
                        // period.
                        if (userSettings.isSoundEnabled() && !isTimerAlreadyRunning && timeLeft > 2000 && timeLeft < 3000) {
                            view.playSound(SoundEffect.BEEP);
                        }
                    } else {
                        if (userSettings.isVibrationEnabled() && !isTimerAlreadyRunning) {
                            view.vibrate();
                        }

                        stopRestTimer();
                    }
                }, throwable -> logger.logCrash(Arrays.toString(throwable.getStackTrace())));
    }

    @Override
    public void stopRestTimer() {
        if (restTimer != null) {
            restTimer.dispose();
        }

        view.hideRestTimer();
        // Clearing the stored values makes a later startRestTimer hide the timer instead of
        // resuming it.
        clearRestTime(workoutSession);
    }

    @Override
    public void updateModifiedDate() {
        // Realm allows changes to managed objects only inside a transaction. The lambda's realm
        // parameter shadows the field.
        realm.executeTransaction(realm -> workoutSession.setModifiedDate(System.currentTimeMillis()));
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    public String getSelectedExerciseId() {
        return selectedExerciseId;
    }

    @Override
    public void selectExercise(int exerciseIndex) {
        try {
            WorkoutSessionExercise exercise = workoutSession.getWorkoutSessionExercises().get(exerciseIndex);
            selectedExerciseId = exercise.getId();
        } catch (IndexOutOfBoundsException e) {
            /* selectedExerciseId stays unchanged */
        }
    }

    @Override
    public void saveSettings() {
        userSettings.save();
    }

    @Override
    public void closeRealm() {
        realm.close();
    }

    public final void startElapsedTimer() {
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(timerSource.mainThread())
                .subscribe(n -> {
                    // The text is computed again from the start date on every tick, so it stays
                    // correct after a pause or a missed tick.
                    String elapsedTime = DurationFormat.format(workoutSession.getStartDate(), System.currentTimeMillis());
                    view.updateElapsedTime(elapsedTime);
                }, throwable -> logger.logCrash(Arrays.toString(throwable.getStackTrace())));
        disposables.add(disposable);
    }

    /**
     * Returns 0 when either value is null, and can go negative once rest is over. For example, a
     * restTime of 90000 started 30000 ms ago gives 60000.
     */
    public final long getRemainingRestTime(WorkoutSession workoutSession) {
        if (workoutSession.getRestStartDate() == null || workoutSession.getRestTime() == null) {
            return 0;
        }

        long elapsedTime = System.currentTimeMillis() - workoutSession.getRestStartDate();
        return workoutSession.getRestTime() - elapsedTime;
    }

    public final void clearRestTime(WorkoutSession workoutSession) {
        // Both fields are set to null in one transaction, so getRemainingRestTime never sees just
        // one of them cleared.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                workoutSession.setRestTime(null);
                workoutSession.setRestStartDate(null);
            }
        });
    }
}
