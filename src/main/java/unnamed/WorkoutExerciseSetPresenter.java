/*
 * Presenter for editing one workout exercise set. It opens a Realm on subscribe and closes it on
 * unsubscribe, so loading and saving must happen between those calls. Loading fetches the set and
 * its exercise by id for the view; saving validates and normalizes the rep and rest values, writes
 * them in one transaction to this set or to every set of the exercise, and then dismisses the
 * view.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;

public class WorkoutExerciseSetPresenter implements WorkoutExerciseSetPresenterContract {
    private final String exerciseId;
    private final String exerciseSetId;
    private final WorkoutExerciseSetView view;

    private io.realm.Realm realm;
    private WorkoutExercise exercise;
    private WorkoutExerciseSet exerciseSet;

    public WorkoutExerciseSetPresenter(String exerciseSetId, String exerciseId, WorkoutExerciseSetView view) {
        this.exerciseSetId = exerciseSetId;
        this.exerciseId = exerciseId;
        this.view = view;
        // Registers itself with the view during construction, before any Realm is open.
        this.view.setPresenter(this);
    }

    @Override
    public void loadWorkoutExerciseSet() {
        // findFirst yields null when no row has the id; both results, null or not, go to the view.
        this.exerciseSet = this.realm.where(WorkoutExerciseSet.class)
                .equalTo("id", this.exerciseSetId)
                .findFirst();
        this.exercise = this.realm.where(WorkoutExercise.class)
                .equalTo("id", this.exerciseId)
                .findFirst();

        this.view.showWorkoutExerciseSet(this.exercise, this.exerciseSet);
    }

    @Override
    public void subscribe() {
        this.realm = io.realm.Realm.getDefaultInstance();
    }

    @Override
    public void unsubscribe() {
        this.realm.close();
    }

    @Override
    public void saveWorkoutExerciseSet(boolean warmUp, boolean dropSet, boolean untilFailure, Integer minReps, Integer maxReps,
                   Long duration, Integer restTime, Float targetRpe, boolean applyToAll) {
        // Validation failures show an error and return before any write, leaving the view open.
        if ((minReps != null && minReps <= 0) || (maxReps != null && maxReps <= 0)) {
            // If a set number of reps is not greater than 0, send reps must be greater than 0 error message back to view
            this.view.showRepsMustBeGreaterThanZeroError();
            return;
        }

        // For example, min 10 with max 8 is rejected.
        if (minReps != null && maxReps != null && minReps > maxReps) {
            // If min and max reps is set, and min reps is not in range of max reps, send not in range error message back to view
            this.view.showRepsNotInRangeError();
            return;
        }

        // After these two steps, min 6 with no max stores 6 and 6.
        if (minReps == null && maxReps != null) {
            // If min reps is not set, set min reps equal to max reps
            minReps = maxReps;
        }

        if (maxReps == null && minReps != null) {
            // If max reps is not set, set max reps equal to min reps
            maxReps = minReps;
        }

        // A rest time of 0 is saved the same way as an unset rest time.
        if (restTime != null && restTime == 0) {
            restTime = null;
        }

        // Copied into effectively final locals so the anonymous transaction can capture them.
        final Integer finalMinReps = minReps;
        final Integer finalMaxReps = maxReps;
        final Integer finalRestTime = restTime;

        this.realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override
            public void execute(io.realm.Realm realm) {
                // applyToAll uses the exercise loaded by loadWorkoutExerciseSet and writes the
                // same values to every one of its sets.
                if (applyToAll) {
                    WorkoutExercise exercise = WorkoutExerciseSetPresenter.this.exercise;
                    for (final WorkoutExerciseSet set : exercise.getWorkoutExerciseSets()) {
                        applySetValues(set, warmUp, dropSet, untilFailure, finalMinReps, finalMaxReps, duration, finalRestTime, targetRpe);
                    }
                } else {
                    applySetValues(WorkoutExerciseSetPresenter.this.exerciseSet, warmUp, dropSet, untilFailure, finalMinReps, finalMaxReps, duration, finalRestTime, targetRpe);
                }
            }
        });

        this.view.dismiss();
    }

    /**
     * Overwrites all eight fields, so a null duration, rest time or target RPE clears any earlier
     * value.
     */
    private void applySetValues(WorkoutExerciseSet set, boolean warmUp, boolean dropSet, boolean untilFailure, Integer minReps, Integer maxReps,
                                Long duration, Integer restTime, Float targetRpe) {
        set.setWarmUp(warmUp);
        set.setDropSet(dropSet);
        set.setUntilFailure(untilFailure);
        set.setMinReps(minReps);
        set.setMaxReps(maxReps);
        set.setDuration(duration);
        set.setRestTime(restTime);
        set.setTargetRpe(targetRpe);
    }
}
