/*
 * Called with the same exercise object on resume and after every add, duplicate or delete.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;

/**
 * View of a workout exercise's planned sets.
 */
public interface WorkoutExerciseDetailView extends BaseView<WorkoutExerciseDetailPresenter> {

    void showWorkoutExercise(WorkoutExercise workoutExercise);
}
