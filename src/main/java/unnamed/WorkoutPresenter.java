/*
 * A presenter for editing one workout within a schedule, backed by the default Realm. The
 * constructor registers the presenter with the view. prepare opens the realm, subscribe then loads
 * the schedule and workout by id and shows the workout, and unsubscribe closes the realm. Edits
 * run inside realm transactions on the loaded objects, while navigation calls only ask the view to
 * open other screens.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;

import io.realm.Realm;

import java.util.Collections;
import java.util.UUID;

public class WorkoutPresenter implements EditWorkoutPresenter {
    public final ExerciseHelper exerciseHelper = new ExerciseHelper();

    public final String scheduleId;
    public final String workoutId;
    public final EditWorkoutView view;

    /**
     * The realm is opened in prepare and closed in unsubscribe. Every method that queries or
     * writes data needs it open.
     */
    public Realm realm;

    public Schedule schedule;
    public Workout workout;

    public WorkoutPresenter(String scheduleId, String workoutId, EditWorkoutView view) {
        this.scheduleId = scheduleId;
        this.workoutId = workoutId;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void prepare() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void subscribe() {
        // findFirst returns null when no object has the id, so schedule or workout may be null
        // afterwards.
        schedule = realm.where(Schedule.class).equalTo("id", scheduleId).findFirst();
        workout = realm.where(Workout.class).equalTo("id", workoutId).findFirst();
        view.showWorkout(workout);
    }

    @Override
    public void openSuperset(WorkoutExercise workoutExercise) {
        view.showCreateSuperset(workoutId, workoutExercise.getId());
    }

    @Override
    public void deleteExercise(final WorkoutExercise workoutExercise) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                workout.deleteExercise(workoutExercise, false);
            }
        });
    }

    @Override
    public void swapExercises(final int index1, final int index2) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Positions are 1-based, so each exercise takes the other's index plus one before
                // the list entries swap. For example, swapping 0 and 2 gives the first exercise
                // position 3 and the third position 1.
                workout.getExerciseList().get(index1).setPosition(index2 + 1);
                workout.getExerciseList().get(index2).setPosition(index1 + 1);
                Collections.swap(workout.getExerciseList(), index1, index2);
            }
        });
    }

    @Override
    public void addExercise() {
        view.showExercises(workout);
    }

    @Override
    public void addExercise(WorkoutExercise workoutExercise) {
        // After the helper adds the exercise, subscribe re-queries and shows the workout again.
        exerciseHelper.addExercise(realm, workout, workoutExercise);
        subscribe();
    }

    @Override
    public void updateWorkoutName(final String name) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                workout.setName(name);
            }
        });
    }

    @Override
    public void duplicateWorkout() {
        // The detached copy is made outside any transaction, so its ids can be rewritten without
        // touching the stored workout.
        Workout copy = realm.copyFromRealm(workout);

        // Every id in the copy, down to superset exercises and their sets, gets a fresh random
        // UUID. That way copyToRealmOrUpdate inserts new objects instead of overwriting the
        // originals.
        copy.setId(UUID.randomUUID().toString());

        for (WorkoutExercise exercise : copy.getExerciseList()) {
            exercise.setId(UUID.randomUUID().toString());

            for (WorkoutExerciseSet set : exercise.getWorkoutExerciseSets()) {
                set.setId(UUID.randomUUID().toString());
            }

            for (WorkoutExercise supersetExercise : exercise.getSupersetExercises()) {
                supersetExercise.setId(UUID.randomUUID().toString());

                for (WorkoutExerciseSet supersetSet : supersetExercise.getWorkoutExerciseSets()) {
                    supersetSet.setId(UUID.randomUUID().toString());
                }
            }
        }

        // The copy goes after the existing workouts, so a schedule of 4 puts it at position 5.
        copy.setPosition(schedule.getWorkouts().size() + 1);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The managed object returned here is what the schedule's list stores, not the
                // detached copy.
                Workout realmCopy = realm.copyToRealmOrUpdate(copy);
                schedule.getWorkouts().add(realmCopy);
            }
        });
    }

    @Override
    public void deleteWorkout() {
        // An already deleted workout is no longer valid, so a repeated delete does nothing.
        if (workout.isValid()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Later workouts shift down one to close the gap. With positions 1 to 4,
                    // deleting 2 turns 3 and 4 into 2 and 3.
                    for (Workout workout1 : schedule.getWorkouts()) {
                        if (workout1.getPosition() > workout.getPosition()) {
                            workout1.setPosition(workout1.getPosition() - 1);
                        }
                    }
                    // cascadeDelete runs first, while the workout is still valid, and then the
                    // workout itself is removed.
                    workout.cascadeDelete();
                    workout.deleteFromRealm();
                }
            });
        }
    }

    @Override
    public void reorderWorkout() {
        view.showReorderWorkouts(scheduleId);
    }

    /**
     * Moves the exercise out of its superset to just after it; a superset left empty is replaced
     * by the exercise. The view is then shown the workout again.
     */
    @Override
    public void removeExerciseFromSuperset(final WorkoutExercise workoutExercise) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                WorkoutExercise superset = workoutExercise.getSuperset();
                // An exercise with no superset, or whose superset is not in this workout's list,
                // is left unchanged.
                int index = superset == null ? -1 : workout.getExerciseList().indexOf(superset);
                if (index == -1) {
                    return;
                }
                superset.getSupersetExercises().remove(workoutExercise);
                if (superset.getSupersetExercises().isEmpty()) {
                    // A superset left empty is replaced at its own index by the exercise, and then
                    // it is deleted with its children.
                    workout.getExerciseList().set(index, workoutExercise);
                    superset.cascadeDelete();
                    superset.deleteFromRealm();
                } else {
                    // Otherwise the exercise goes right after the superset, so a superset at index
                    // 2 puts it at 3.
                    workout.getExerciseList().add(index + 1, workoutExercise);
                }
                // Positions are renumbered after either branch so they match list order.
                workout.updateExerciseListPositions();
            }
        });
        // This runs after the transaction has committed, so the view is shown the updated workout.
        subscribe();
    }

    @Override
    public void unsubscribe() {
        realm.close();
    }
}
