package unnamed;

import io.realm.Realm;

import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors a session-level superset change in the workout template the session came from.
 */
public final class SupersetUpdater {
    public final void groupIntoSuperset(Realm realm, WorkoutSession session, WorkoutSessionExercise updatedSessionExercise) {
        // These calls throw NullPointerException early if any argument is null.
        realm.getClass();
        session.getClass();
        updatedSessionExercise.getClass();
        Workout workout = session.getWorkout();
        // Sessions without a workout have no template to update.
        if (workout != null) {
            WorkoutSessionExercise frozenSession = updatedSessionExercise.getSuperset();
            if (frozenSession != null) {
                WorkoutExercise workoutExercise = frozenSession.getWorkoutExercise();
                // The superset has no template entry yet, so one of type SUPERSET is made for it.
                if (workoutExercise == null) {
                    // frozenSession does not have a workoutExercise
                    WorkoutExercise newWorkoutExercise = realm.createObject(WorkoutExercise.class, UUID.randomUUID().toString());
                    newWorkoutExercise.setType(ExerciseType.SUPERSET);
                    frozenSession.setWorkoutExercise(newWorkoutExercise);

                    // does session exercise have a corresponding workout exercise
                    WorkoutExercise workoutExercise2 = updatedSessionExercise.getWorkoutExercise();
                    // The new superset entry is added to the workout below, so it is kept
                    // even when there is nothing to move in.
                    if (workoutExercise2 != null) {
                        // remove workoutExercise from workout, since it will be added to superset
                        removeFromWorkout(workout, workoutExercise2);

                        // add second workoutExercise into new workoutExercise as superset
                        newWorkoutExercise.getSupersetExercises().add(workoutExercise2);
                    }

                    int index = -1;
                    int i2 = 0;

                    // The new entry is placed at the superset's position among session exercises,
                    // so template order follows session order.
                    for (WorkoutSessionExercise sessionExercise : session.getWorkoutSessionExercises()) {
                        if (Intrinsics.areEqual(sessionExercise.getId(), frozenSession.getId())) {
                            index = i2;
                            break;
                        }

                        i2++;
                    }

                    // if valid index
                    if (index >= 0 && index <= workout.getExerciseList().size()) {
                        workout.getExerciseList().add(index, newWorkoutExercise);
                    } else {
                        workout.getExerciseList().add(newWorkoutExercise);
                    }
                } else {
                    WorkoutExercise workoutExercise2 = updatedSessionExercise.getWorkoutExercise();
                    if (workoutExercise2 == null) {
                        return;
                    }

                    removeFromWorkout(workout, workoutExercise2);

                    // find index of the updated session exercise within the superset
                    int index = -1;
                    int i2 = 0;

                    // The position is taken from the superset's own member list, so the template
                    // member order matches.
                    for (WorkoutSessionExercise sessionExercise : frozenSession.getSupersetExercises()) {
                        if (Intrinsics.areEqual(sessionExercise.getId(), updatedSessionExercise.getId())) {
                            index = i2;
                            break;
                        }

                        i2++;
                    }

                    // if valid index
                    if (index >= 0 && index <= workoutExercise.getSupersetExercises().size()) {
                        workoutExercise.getSupersetExercises().add(index, workoutExercise2);
                    } else {
                        workoutExercise.getSupersetExercises().add(workoutExercise2);
                    }
                }

                // Positions are renumbered after any insert or removal so they stay contiguous.
                workout.updateExerciseListPositions();
            }
        }
    }

    /**
     * Removes the exercise, matched by id, from the top-level list and from every superset, at
     * most once in each list.
     */
    public final void removeFromWorkout(Workout workout, WorkoutExercise workoutExercise) {
        // attempt to find and remove workoutExercise from main workout
        int index = -1;
        int i = 0;
        for (WorkoutExercise workoutExerciseInWorkout : (List<WorkoutExercise>)workout.getExerciseList()) {
            if (Intrinsics.areEqual(workoutExerciseInWorkout.getId(), workoutExercise.getId())) {
                index = i;
                break;
            }

            i++;
        }

        // if index is not equal to -1, remove workoutExercise
        if (index >= 0) {
            // Removal happens before the superset scan, so the scan never visits the removed entry
            // itself.
            workout.getExerciseList().remove(index);
        }

        // find workoutExercise in superset workoutExercise and remove
        for (WorkoutExercise workoutExerciseInWorkout : workout.getExerciseList()) {
            index = -1;
            i = 0;

            for (WorkoutExercise superset : workoutExerciseInWorkout.getSupersetExercises()) {
                if (Intrinsics.areEqual(superset.getId(), workoutExercise.getId())) {
                    index = i;
                    break;
                }

                i++;
            }

            // if index is not equal to -1, remove workoutExercise
            if (index >= 0) {
                workoutExerciseInWorkout.getSupersetExercises().remove(index);
            }
        }
    }
}
