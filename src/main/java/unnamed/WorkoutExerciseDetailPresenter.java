package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;

/**
 * Presenter of a workout exercise's planned sets: initialize opens the store, start loads the
 * exercise and resume shows it, so edits made on the set screen show on return; destroy closes the
 * store.
 */
public interface WorkoutExerciseDetailPresenter {

    void initialize();

    void start();

    void resume();

    void addSet();

    void duplicateSet(WorkoutExerciseSet workoutExerciseSet);

    void deleteSet(WorkoutExerciseSet workoutExerciseSet);

    void destroy();
}
