/*
 * Finds the session exercise's index in its session, then re-inserts the detached template
 * exercise at that index in the workout's list and renumbers the list.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;

/**
 * Mirrors a session exercise taken out of its superset in the workout template: its template
 * exercise leaves the superset and stands on its own at the session exercise's position. The
 * counterpart of SupersetUpdater; runs inside the caller's transaction.
 */
public final class SupersetRemover {
    public final void removeFromSuperset(WorkoutSession session, WorkoutSessionExercise sessionExercise) {
        Workout workout = session.getWorkout();
        WorkoutExercise workoutExercise = sessionExercise.getWorkoutExercise();
        // Without a linked workout or template exercise there is nothing to mirror, so the
        // template is left untouched.
        if (workout == null || workoutExercise == null) {
            return;
        }

        new SupersetUpdater().removeFromWorkout(workout, workoutExercise);

        // Stays -1 when no session exercise has the same id.
        int index = -1;
        for (int i = 0; i < session.getWorkoutSessionExercises().size(); i++) {
            if (session.getWorkoutSessionExercises().get(i).getId().equals(sessionExercise.getId())) {
                index = i;
                break;
            }
        }

        // An index equal to the list size appends, as add allows. A missing or too large index
        // also appends, so position 5 in a list of 3 goes to the end.
        if (index >= 0 && index <= workout.getExerciseList().size()) {
            workout.getExerciseList().add(index, workoutExercise);
        } else {
            workout.getExerciseList().add(workoutExercise);
        }
        // Positions are rewritten after the insert so they follow list order again.
        workout.updateExerciseListPositions();
    }
}
