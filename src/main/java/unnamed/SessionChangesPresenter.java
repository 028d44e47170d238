/*
 * Commands for the sheet listing a session's changes to its workout. Each kind of change has a
 * mark and unmark pair taking the exercise that kind lists: added, replaced and modified take
 * session exercises, while removed takes workout exercises. saveChanges writes whichever changes
 * are marked at that moment.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;

/**
 * Presenter of the session changes sheet (WorkoutSessionEditPresenter): which of the session's
 * changes are marked, and saving the marked ones into the workout.
 */
public interface SessionChangesPresenter {

    void openDatabase();

    void loadWorkoutSession();

    void saveChanges();

    void closeDatabase();

    /**
     * Reordering is marked as a whole through one flag, not per exercise.
     */
    void setReorderMarked(boolean isPending);

    void markExerciseAdded(WorkoutSessionExercise exercise);

    void unmarkExerciseAdded(WorkoutSessionExercise exercise);

    void markExerciseRemoved(WorkoutExercise exercise);

    void unmarkExerciseRemoved(WorkoutExercise exercise);

    void markExerciseReplaced(WorkoutSessionExercise exercise);

    void unmarkExerciseReplaced(WorkoutSessionExercise exercise);

    void markExerciseModified(WorkoutSessionExercise exercise);

    void unmarkExerciseModified(WorkoutSessionExercise exercise);
}
