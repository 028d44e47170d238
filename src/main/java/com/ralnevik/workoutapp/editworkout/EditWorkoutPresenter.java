/*
 * Edits one workout of one schedule, both found by id in the Realm that subscribe opens.
 * loadWorkout must run next, because every other method uses the managed schedule and workout it
 * caches. Workout and exercise positions are 1-based and kept contiguous: deletions shift later
 * items down, and swaps rewrite both positions in the same transaction. Duplicating builds a copy
 * with fresh ids and appends it to the schedule.
 */
package com.ralnevik.workoutapp.editworkout;

import com.ralnevik.workoutapp.data.model.Schedule;
import com.ralnevik.workoutapp.data.model.Workout;
import com.ralnevik.workoutapp.data.model.WorkoutExercise;
import com.ralnevik.workoutapp.data.model.WorkoutExerciseSet;

import io.realm.Realm;

import java.util.Collections;
import java.util.UUID;

public class EditWorkoutPresenter implements EditWorkoutContract$Presenter {

  private final String scheduleId;
  private final String workoutId;
  private final EditWorkoutContract$View workoutDetailView;
  private Realm realm;

  private Workout workout;
  private Schedule schedule;

  public EditWorkoutPresenter(String scheduleId, String workoutId, EditWorkoutContract$View workoutDetailView) {
    this.scheduleId = scheduleId;
    this.workoutId = workoutId;
    this.workoutDetailView = workoutDetailView;

    this.workoutDetailView.setPresenter(this);
  }

  @Override
  public void subscribe() {
    realm = Realm.getDefaultInstance();
  }

  @Override
  public void unsubscribe() {
    realm.close();
  }

  @Override
  public void loadWorkout() {
    schedule = realm.where(Schedule.class)
      .equalTo("id", scheduleId)
      .findFirst();

    workout = realm.where(Workout.class)
      .equalTo("id", workoutId)
      .findFirst();

    workoutDetailView.updateWorkoutList(workout);
  }

  @Override
  public void loadReorderWorkoutsView() {
    workoutDetailView.showReorderWorkoutsView(scheduleId);
  }

  @Override
  public void addExercise() {
    workoutDetailView.showAddExerciseView(workout);
  }

  @Override
  public void deleteExercise(final WorkoutExercise workoutExerciseToDelete) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Only an exercise with no superset closes the gap; deleting position 2 of 4 moves 3 to 2
        // and 4 to 3.
        if (workoutExerciseToDelete.getSuperset() == null){
          for (WorkoutExercise workoutExercise : workout.getExerciseList()) {
            if (workoutExercise.getPosition() > workoutExerciseToDelete.getPosition()) {
              workoutExercise.setPosition(workoutExercise.getPosition() - 1);
            }
          }
        }
        // Runs before deleteFromRealm, while the exercise is still a valid object.
        workoutExerciseToDelete.cascadeDelete();
        workoutExerciseToDelete.deleteFromRealm();
      }
    });
  }

  @Override
  public void updateWorkoutName(final String workoutName) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        workout.setName(workoutName);
      }
    });
  }

  @Override
  public void duplicateWorkout() {
    // Works on an unmanaged copy, so ids can change without touching the stored workout.
    Workout workoutCopy = realm.copyFromRealm(workout);
    // Every nested object gets a new id, so copyToRealmOrUpdate inserts new rows instead of
    // overwriting the originals by primary key.
    workoutCopy.setId(UUID.randomUUID().toString());
    for (WorkoutExercise workoutExercise : workoutCopy.getExerciseList()) {
      workoutExercise.setId(UUID.randomUUID().toString());
      for (WorkoutExerciseSet workoutExerciseSet : workoutExercise.getWorkoutExerciseSets()) {
        workoutExerciseSet.setId(UUID.randomUUID().toString());
      }
      for (WorkoutExercise supersetExercise : workoutExercise.getSupersetExercises()) {
        supersetExercise.setId(UUID.randomUUID().toString());
        for (WorkoutExerciseSet workoutExerciseSet : supersetExercise.getWorkoutExerciseSets()) {
          workoutExerciseSet.setId(UUID.randomUUID().toString());
        }
      }
    }
    // Appended after the last workout: with 3 workouts, the copy gets position 4.
    workoutCopy.setPosition(schedule.getWorkouts().size() + 1);

    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        Workout workout = realm.copyToRealmOrUpdate(workoutCopy);
        schedule.getWorkouts().add(workout);
      }
    });
  }

  @Override
  public void removeWorkoutFromSchedule() {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Closes the gap left by the removed workout: removing position 2 of 3 moves 3 to 2.
        for (Workout w : schedule.getWorkouts()) {
          if (w.getPosition() > workout.getPosition()) {
            w.setPosition(w.getPosition() - 1);
          }
        }
        workout.cascadeDelete();
        workout.deleteFromRealm();
      }
    });
  }

  @Override
  public void swapWorkoutExercisePositions(final int fromPosition, final int toPosition) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Indices are 0-based and positions 1-based, so swapping indices 0 and 1 gives the first
        // exercise position 2 and the second position 1; positions are set before the swap, while
        // the indices still point at the original elements.
        workout.getExerciseList().get(fromPosition).setPosition(toPosition + 1);
        workout.getExerciseList().get(toPosition).setPosition(fromPosition + 1);
        Collections.swap(workout.getExerciseList(), fromPosition, toPosition);
      }
    });
  }

}
