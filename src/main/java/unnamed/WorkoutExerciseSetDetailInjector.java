/*
 * Declares a member-injection entry that fills in the dependencies of a
 * WorkoutExerciseSetDetailActivity.
 */
package unnamed;

import com.ralnevik.workoutapp.workoutexercisesetdetail.WorkoutExerciseSetDetailActivity;

public interface WorkoutExerciseSetDetailInjector {

    void inject(WorkoutExerciseSetDetailActivity activity);
}
