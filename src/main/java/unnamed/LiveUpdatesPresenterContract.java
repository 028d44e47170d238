/*
 * Calls the notification service makes on its presenter: start following a session by its id,
 * clear to stop, and look up a set's parent exercise.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

/** The live workout notification's presenter as its service calls it (LiveUpdatesPresenter). */
public interface LiveUpdatesPresenterContract {
    void start(String workoutSessionId);

    void clear();

    /** The superset holding the set's exercise, or the exercise itself. */
    WorkoutSessionExercise getParentExercise(WorkoutSessionSet set);
}
