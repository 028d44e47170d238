/*
 * The view loads the set first, then sends every edited value back in one save call. Nullable
 * boxed numbers allow a field to stay empty, and applyToAll widens the save to all sets.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;

/**
 * Presenter of one planned set's details: rep range, duration, rest, target RPE and flags, saved
 * to the set or to every set of its exercise.
 */
public interface WorkoutExerciseSetPresenterContract extends BasePresenter {

    void loadWorkoutExerciseSet();

    void saveWorkoutExerciseSet(boolean warmUp, boolean dropSet, boolean untilFailure, Integer minReps, Integer maxReps,
                                Long duration, Integer restTime, Float targetRpe, boolean applyToAll);
}
