/*
 * The presenter drives every method. One fills the view with the set and its exercise, two report
 * bad rep entries, and dismiss closes the view.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;

/**
 * View of one planned set's details.
 */
public interface WorkoutExerciseSetView extends BaseView<WorkoutExerciseSetPresenterContract> {

    void showWorkoutExerciseSet(WorkoutExercise workoutExercise, WorkoutExerciseSet workoutExerciseSet);

    void showRepsMustBeGreaterThanZeroError();

    void showRepsNotInRangeError();

    void dismiss();
}
