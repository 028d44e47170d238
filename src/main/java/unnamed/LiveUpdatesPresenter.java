/*
 * Follows one live workout session in Realm and keeps a notification view showing the next set and
 * any rest countdown. start() loads the session by id. observeSession() then puts change listeners
 * on it and on each valid exercise and superset exercise, kept by id in trackedExercises.
 * updateNotification() orders all sets, picks the latest completed and the next incomplete one,
 * and starts a countdown while rest remains. Listener callbacks rerun that update when relevant
 * fields change. clear() comes last: it detaches listeners, closes the Realm opened in the
 * constructor and cancels the timer.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;

import io.realm.ObjectChangeSet;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObjectChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class LiveUpdatesPresenter implements LiveUpdatesPresenterContract {
    public final LiveUpdatesView view;
    /**
     * Settings source read by the countdown timer for the rest sound and vibration switches.
     */
    public final SettingsRepository context;
    /**
     * Opened in the constructor and closed in clear(), so start() after clear() would query a
     * closed Realm.
     */
    public final Realm realm;

    /**
     * Session whose listener is attached; null before start() and after clear().
     */
    public WorkoutSession currentSession;
    /**
     * Exercise id to the exercise carrying exerciseListener, kept so listeners can be removed
     * later and diffed against the session's current exercises.
     */
    public final Map<String, WorkoutSessionExercise> trackedExercises = new LinkedHashMap<>();
    /**
     * At most one running rest countdown; startCountdown() cancels the previous one before
     * replacing it.
     */
    public CountDownTimer timer;

    /**
     * Stored once so removeChangeListener receives the same object that was added; a fresh lambda
     * would not match the registered one.
     */
    public final RealmObjectChangeListener<WorkoutSession> sessionListener =
            (session, changeSet) -> onSessionChanged(session, changeSet);
    public final RealmObjectChangeListener<WorkoutSessionExercise> exerciseListener =
            (exercise, changeSet) -> onExerciseChanged(exercise, changeSet);

    public LiveUpdatesPresenter(LiveUpdatesView view, SettingsRepository context) {
        this.view = view;
        this.context = context;
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void start(String workoutSessionId) {
        // findFirst() gives null when no session has this id, which is handled together with the
        // invalid and completed cases below.
        WorkoutSession session = (WorkoutSession) realm.where(WorkoutSession.class).equalTo("id", workoutSessionId).findFirst();
        if (session == null || !session.isValid() || session.isComplete()) {
            view.onSessionEnded();
            return;
        }

        observeSession(session);
        updateNotification(session);
    }

    @Override
    public void clear() {
        // Listeners are detached while their objects are still valid, before realm.close()
        // invalidates them; unlike cancelTimer(), this never calls onRestTimerStopped().
        untrackExercises();
        if (currentSession != null) {
            currentSession.removeChangeListener(sessionListener);
        }
        currentSession = null;
        realm.close();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    public final void trackSessionExercises(WorkoutSession session) {
        // Only valid exercises are tracked, but superset children of an invalid exercise are still
        // visited; a repeated id replaces the earlier map entry.
        for (WorkoutSessionExercise exercise : session.getWorkoutSessionExercises()) {
            if (exercise.isValid()) {
                exercise.addChangeListener(exerciseListener);
                trackedExercises.put(exercise.getId(), exercise);
            }

            for (WorkoutSessionExercise superset : exercise.getSupersetExercises()) {
                if (superset.isValid()) {
                    superset.addChangeListener(exerciseListener);
                    trackedExercises.put(superset.getId(), superset);
                }
            }
        }
    }

    public final void startCountdown(WorkoutSession session,
                                     WorkoutSessionSet nextSet,
                                     long remainingMillis) {
        // cancelTimer() calls onRestTimerStopped(), so every restart reports stopped and then
        // started.
        cancelTimer();
        view.onRestTimerStarted();
        timer = new SessionCountDownTimer(remainingMillis, this, session, nextSet).start();
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        view.onRestTimerStopped();
    }

    public final WorkoutSessionSet findNextIncompleteSet(List<? extends WorkoutSessionSet> sets,
                                                         WorkoutSessionSet latestCompletedSet) {
        // With no completed set at all, the first incomplete set in the full order is next.
        if (latestCompletedSet == null) {
            for (WorkoutSessionSet set : sets) {
                if (!set.isComplete()) {
                    return set;
                }
            }
            return null;
        }

        // Stay within the exercise or superset of the latest completed set first. Example: order
        // A1 A2 B1 B2, A2 skipped and B1 just completed gives B2, while the overall pass would
        // give A2.
        WorkoutSessionExercise exercise = getParentExercise(latestCompletedSet);
        List<WorkoutSessionSet> exerciseSets = getSetsForExercise(exercise);
        for (WorkoutSessionSet set : exerciseSets) {
            if (!set.isComplete()) {
                return set;
            }
        }

        // Every set of that exercise is done, so fall back to the first incomplete set overall;
        // null when all sets are complete.
        for (WorkoutSessionSet set : sets) {
            if (!set.isComplete()) {
                return set;
            }
        }

        return null;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final WorkoutSessionSet findLatestCompletedSet(List<? extends WorkoutSessionSet> sets) {
        // Linear scan of the completed sets keeping the greatest completion date. Example: dates
        // 10, 30, 30 select the set at index 1.
        List<WorkoutSessionSet> completedSets = new ArrayList<>();
        for (WorkoutSessionSet set : sets) {
            if (set.isComplete()) {
                completedSets.add(set);
            }
        }
        if (completedSets.isEmpty()) {
            return null;
        }

        // The first of several sets with the same completion date wins.
        WorkoutSessionSet latestCompletedSet = completedSets.get(0);
        if (completedSets.size() > 1) {
            Comparable latestCompletedDate = latestCompletedSet.getCompletedDate();
            for (int i = 1; i < completedSets.size(); i++) {
                WorkoutSessionSet set = completedSets.get(i);
                Comparable completedDate = set.getCompletedDate();
                if (latestCompletedDate.compareTo(completedDate) < 0) {
                    latestCompletedSet = set;
                    latestCompletedDate = completedDate;
                }
            }
        }
        return latestCompletedSet;
    }

    public final List<WorkoutSessionSet> getAllSets(WorkoutSession session) {
        // Sets in doing order: a plain exercise adds its sets as stored, while a superset
        // interleaves its member exercises round-robin.
        List<WorkoutSessionSet> sets = CollectionsKt.createListBuilder();

        for (WorkoutSessionExercise exercise : session.getWorkoutSessionExercises()) {
            ExerciseType type = exercise.getType();
            // A null type goes to BranchErrors.noWhenBranchMatched(); if that call returns, the
            // whole method returns null.
            if (type == null) {
                BranchErrors.noWhenBranchMatched();
                return null;
            }
            switch (type) {
                case EXERCISE -> sets.addAll(exercise.getWorkoutSessionSets());
                case SUPERSET -> {
                    RealmList<WorkoutSessionExercise> supersetExercises = exercise.getSupersetExercises();
                    Integer largestSetCount = supersetExercises.stream()
                            .map(itVal -> itVal.getWorkoutSessionSets().size())
                            .max(Integer::compareTo)
                            .orElse(0);

                    // Interleave the superset: set i of every exercise before set i + 1 of any.
                    for (int i = 0; i <= largestSetCount; i++) {
                        // Example: X with 3 sets and Y with 2 give X1 Y1 X2 Y2 X3; the pass at i
                        // equal to largestSetCount adds nothing, since getOrNull returns null past
                        // the end.
                        for (WorkoutSessionExercise supersetExercise : supersetExercises) {
                            WorkoutSessionSet superSetForId = CollectionsKt.getOrNull(supersetExercise.getWorkoutSessionSets(), i);
                            if (superSetForId != null) {
                                sets.add(superSetForId);
                            }
                        }
                    }
                }
                default -> {
                    BranchErrors.noWhenBranchMatched();
                    return null;
                }
            }
        }

        // CollectionsKt.build finishes the builder into a read-only list.
        return CollectionsKt.build(sets);
    }

    public final List<WorkoutSessionSet> getSetsForExercise(WorkoutSessionExercise exercise) {
        // Same ordering as getAllSets(), limited to one exercise; findNextIncompleteSet() passes
        // it the parent from getParentExercise().
        List<WorkoutSessionSet> sets = CollectionsKt.createListBuilder();
        ExerciseType type = exercise.getType();
        if (type == null) {
            BranchErrors.noWhenBranchMatched();
            return null;
        }
        switch (type) {
            case EXERCISE -> sets.addAll(exercise.getWorkoutSessionSets());
            case SUPERSET -> {
                RealmList<WorkoutSessionExercise> supersetExercises = exercise.getSupersetExercises();
                Integer largestSetCount = supersetExercises.stream()
                        .map(itVal -> itVal.getWorkoutSessionSets().size())
                        .max(Integer::compareTo)
                        .orElse(0);

                // Interleave the superset: set i of every exercise before set i + 1 of any.
                for (int i = 0; i <= largestSetCount; i++) {
                    for (WorkoutSessionExercise supersetExercise : supersetExercises) {
                        WorkoutSessionSet superSetForId = CollectionsKt.getOrNull(supersetExercise.getWorkoutSessionSets(), i);
                        if (superSetForId != null) {
                            sets.add(superSetForId);
                        }
                    }
                }
            }
            default -> {
                BranchErrors.noWhenBranchMatched();
                return null;
            }
        }

        return CollectionsKt.build(sets);
    }

    @Override
    public WorkoutSessionExercise getParentExercise(WorkoutSessionSet set) {
        // A set of a superset member maps to the superset itself, so the search covers the whole
        // round-robin group; otherwise the set's own exercise is used.
        WorkoutSessionExercise superset = set.getWorkoutSessionExercise().getSuperset();
        if (superset == null) {
            superset = set.getWorkoutSessionExercise();
        }
        return superset;
    }

    public final RestTimerState computeRemainingRest(WorkoutSession session) {
        if (!session.isValid()) {
            return null;
        }

        // Both must be present for a rest to exist; restStartDate is compared with
        // System.currentTimeMillis(), so both are in milliseconds.
        Long restStartDate = session.getRestStartDate();
        Long restTime = session.getRestTime();
        if (restStartDate == null || restTime == null) {
            return null;
        }

        long elapsed = System.currentTimeMillis() - restStartDate;
        long remaining = restTime - elapsed;
        // An expired rest gives null, exactly as if no rest were running.
        if (remaining < 0) {
            return null;
        }

        // Share of the rest still left, truncated. Example: restTime 90000 started 30000 ms ago
        // leaves 60000 ms, which is 66 percent.
        int progressPercentage = (int) ((float) remaining / restTime * 100f);
        return new RestTimerState(remaining, progressPercentage);
    }

    public final void observeSession(WorkoutSession session) {
        // Old listeners come off before the new session's go on, so switching sessions leaves no
        // callbacks from the previous one.
        untrackExercises();
        if (currentSession != null) {
            currentSession.removeChangeListener(sessionListener);
        }
        currentSession = session;
        trackSessionExercises(session);
        session.addChangeListener(sessionListener);
    }

    public final void untrackExercises() {
        // Only valid exercises get removeChangeListener, but every entry leaves the map either
        // way.
        for (Map.Entry<String, WorkoutSessionExercise> entry : trackedExercises.entrySet()) {
            WorkoutSessionExercise exercise = entry.getValue();
            if (exercise.isValid()) {
                exercise.removeChangeListener(exerciseListener);
            }
        }
        trackedExercises.clear();
    }

    public final void syncTrackedExercises(WorkoutSession session) {
        // Collects top-level exercises and their superset children, invalid ones included, then
        // diffs their ids against trackedExercises.
        List<WorkoutSessionExercise> exercises = new ArrayList<>();
        for (WorkoutSessionExercise exercise : session.getWorkoutSessionExercises()) {
            exercises.add(exercise);
            exercises.addAll(exercise.getSupersetExercises());
        }

        Collection<String> exerciseIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(exercises, 10));
        for (WorkoutSessionExercise exercise : exercises) {
            exerciseIds.add(exercise.getId());
        }
        Set<String> updatedExerciseIds = CollectionsKt.toSet(exerciseIds);

        // SetsKt.minus builds a new set, so map entries can be removed inside this loop without a
        // concurrent modification error. Example: tracked {a, b} and current {b, c} remove a and
        // add c.
        Set<String> removedExerciseIds = SetsKt.minus(trackedExercises.keySet(), updatedExerciseIds);
        for (String removedId : removedExerciseIds) {
            WorkoutSessionExercise oldExercise = trackedExercises.get(removedId);
            if (oldExercise != null && oldExercise.isValid()) {
                oldExercise.removeChangeListener(exerciseListener);
            }
            trackedExercises.remove(removedId);
        }

        Set<String> addedExerciseIds = SetsKt.minus(updatedExerciseIds, trackedExercises.keySet());
        for (WorkoutSessionExercise exercise : exercises) {
            // An added exercise that is invalid stays untracked, so a later sync sees it as new
            // again.
            if (addedExerciseIds.contains(exercise.getId()) && exercise.isValid()) {
                exercise.addChangeListener(exerciseListener);
                trackedExercises.put(exercise.getId(), exercise);
            }
        }
    }

    public final void updateNotification(WorkoutSession session) {
        try {
            // Runs ordered sets, latest completed, next set, then remaining rest in turn; any
            // exception is logged below and swallowed, so it does not escape into listener
            // callbacks.
            List<WorkoutSessionSet> sets = getAllSets(session);
            WorkoutSessionSet latestCompletedSet = findLatestCompletedSet(sets);
            WorkoutSessionSet nextSet = findNextIncompleteSet(sets, latestCompletedSet);
            RestTimerState remainingRest = computeRemainingRest(session);

            Long remainingRestInMillis = null;
            if (remainingRest != null) {
                remainingRestInMillis = remainingRest.getRemainingMillis();
            }
            // A countdown starts only while rest remains. When rest has ended, a running timer is
            // left to its next onTick, which finds no rest state and cancels itself.
            if (remainingRestInMillis != null) {
                startCountdown(session, nextSet, remainingRestInMillis);
            }

            // Shown even when nextSet or remainingRest is null, for example when all sets are done
            // or no rest is running.
            view.showNotification(session, nextSet, remainingRest);
            Log.d("LiveUpdatesPresenter", "Updated notification with next set: " + (nextSet != null ? nextSet.getId() : null));
        } catch (Exception e) {
            Log.e("LiveUpdatesPresenter", "Error updating notification for session", e);
        }
    }

    private void onSessionChanged(WorkoutSession session, ObjectChangeSet changeSet) {
        // A deleted or finished session ends the live updates, and no further update runs.
        if (!session.isValid() || session.isComplete()) {
            view.onSessionEnded();
            return;
        }

        if (changeSet == null) {
            return;
        }

        // Only these session fields refresh the notification; the loop stops at the first match,
        // so one change set gives at most one update.
        String[] changes = changeSet.getChangedFields();
        List<String> relevantSessionFields = CollectionsKt.listOf(new String[]{"restTime", "restStartDate", "lastSetCompletionChangedDate", "workoutSessionExercises"});
        for (String change : changes) {
            if (relevantSessionFields.contains(change)) {
                // A change to the exercise list resyncs listeners first, so the update below and
                // later callbacks cover added exercises.
                if (ArraysKt.contains(changes, "workoutSessionExercises")) {
                    syncTrackedExercises(session);
                }
                updateNotification(session);
                break;
            }
        }
    }

    private void onExerciseChanged(WorkoutSessionExercise exercise,
                                   ObjectChangeSet changeSet) {
        if (!exercise.isValid()) {
            return;
        }

        if (changeSet == null) {
            return;
        }

        String[] changes = changeSet.getChangedFields();
        List<String> relevantExerciseFields = CollectionsKt.listOf(new String[]{"workoutSessionSets", "exercise", "supersetExercises"});
        for (String change : changes) {
            if (relevantExerciseFields.contains(change)) {
                // The refresh uses the owning session, and only while that session is still valid.
                WorkoutSession session = exercise.getWorkoutSession();
                if (session != null && session.isValid()) {
                    updateNotification(session);
                }
                break;
            }
        }
    }

    /**
     * Rest countdown ticking every 1000 ms; each tick rereads the remaining rest from the session
     * instead of using millisUntilFinished.
     */
    public static final class SessionCountDownTimer extends CountDownTimer {

        public final LiveUpdatesPresenter presenter;
        public final WorkoutSession session;
        public final WorkoutSessionSet set;

        public SessionCountDownTimer(long millisInFuture, LiveUpdatesPresenter presenter, WorkoutSession session, WorkoutSessionSet set) {
            super(millisInFuture, 1000L);
            this.presenter = presenter;
            this.session = session;
            this.set = set;
        }

        @Override
        public void onFinish() {
            // The finish cue fires only when sound is enabled; the notification is then shown
            // without rest state.
            if (presenter.context.isRestTimerSoundEnabled()) {
                presenter.view.onRestFinished();
            }
            presenter.view.showNotification(session, set, null);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            RestTimerState restTimerState = presenter.computeRemainingRest(session);
            // Rest gone or session invalid: cancel() stops further ticks and onFinish, and
            // cancelTimer() also clears presenter.timer; this last tick still shows the
            // notification without rest.
            if (restTimerState == null) {
                presenter.cancelTimer();
            }

            if (presenter.context.isRestTimerVibrateEnabled()) {
                long millisRemaining = restTimerState != null ? restTimerState.getRemainingMillis() : 0;
                // Vibration cue when 2000 to 3000 ms remain; after a cancel, millisRemaining is 0,
                // so no cue fires.
                if (2000L <= millisRemaining && millisRemaining < 3001) {
                    presenter.view.onRestEnding();
                }
            }

            presenter.view.showNotification(session, set, restTimerState);
        }
    }
}
