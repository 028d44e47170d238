/*
 * What the edit-workout presenter drives: showing the workout and its exercise list, or opening
 * the create-superset and reorder-workouts screens for the ids passed.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

/**
 * View of the edit-workout screen (one page of the edit-schedule pager).
 */
public interface EditWorkoutView extends BaseView<EditWorkoutPresenter> {

    void showWorkout(Workout workout);

    void showCreateSuperset(String workoutId, String workoutExerciseId);

    void showReorderWorkouts(String scheduleId);

    void showExercises(Workout workout);
}
