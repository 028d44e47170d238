/*
 * Actions the edit-workout page asks of its presenter: whole-workout ones (rename, reorder,
 * duplicate, delete) and per-exercise ones that take the WorkoutExercise acted on; swapExercises
 * takes two list positions instead.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;

/**
 * Presenter of the edit-workout screen: prepare opens the store, subscribe (re)loads the workout.
 */
public interface EditWorkoutPresenter extends BasePresenter {

    void prepare();

    void updateWorkoutName(String name);

    void reorderWorkout();

    void duplicateWorkout();

    void deleteWorkout();

    void addExercise();

    void addExercise(WorkoutExercise workoutExercise);

    void openSuperset(WorkoutExercise workoutExercise);

    void deleteExercise(WorkoutExercise workoutExercise);

    void removeExerciseFromSuperset(WorkoutExercise workoutExercise);

    void swapExercises(int index1, int index2);
}
