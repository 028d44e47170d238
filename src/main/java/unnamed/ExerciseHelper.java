/*
 * Appends inside one transaction; the workout must be a managed Realm object so its list can be
 * changed there.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;

import io.realm.Realm;

/**
 * Adds an exercise at the end of a workout's list.
 */
public class ExerciseHelper {

    public void addExercise(Realm realm, final Workout workout, final WorkoutExercise workoutExercise) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The managed copy that is returned is what gets positioned and added, not the
                // argument.
                WorkoutExercise stored = realm.copyToRealmOrUpdate(workoutExercise);
                // Positions count from 1: with 3 exercises already listed, the new one gets 4.
                stored.setPosition(workout.getExerciseList().size() + 1);
                workout.getExerciseList().add(stored);
            }
        });
    }
}
