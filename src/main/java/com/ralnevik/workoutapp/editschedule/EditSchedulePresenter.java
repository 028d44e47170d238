/*
 * Edits one stored schedule, found by id, and keeps the view in step. subscribe opens the Realm,
 * and loadSchedule must run next, because every other method reads or writes the managed schedule
 * it caches. All writes happen inside Realm transactions, and the view is told only afterwards.
 * Saving checks the name and the workout list, fills in blank workout names, and hands an
 * unmanaged copy to analytics; leaving an untouched, empty schedule deletes it outright.
 */
package com.ralnevik.workoutapp.editschedule;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

import io.realm.Realm;

import java.util.UUID;

public class EditSchedulePresenter implements EditScheduleContract$Presenter {

  private final String scheduleId;
  private final EditScheduleContract$View editScheduleView;
  private final Analytics analytics;
  private Realm realm;
  private Schedule schedule;

  public EditSchedulePresenter(String scheduleId, EditScheduleContract$View editScheduleView, Analytics analytics) {
    this.scheduleId = scheduleId;
    this.editScheduleView = editScheduleView;
    this.editScheduleView.setPresenter(this);
    this.analytics = analytics;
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
  public void addWorkoutToSchedule() {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        Workout newWorkout = realm.createObject(Workout.class, UUID.randomUUID().toString());
        // Positions are 1-based and new workouts go at the end: with 2 workouts, the new one gets
        // position 3.
        newWorkout.setPosition(schedule.getWorkouts().size() + 1);
        schedule.getWorkouts().add(newWorkout);
      }
    });

    editScheduleView.showEmptyWorkoutsView(false);
    editScheduleView.updateWorkoutList(schedule, true);
  }

  @Override
  public void loadSchedule() {
    schedule = realm.where(Schedule.class)
      .equalTo("id", scheduleId)
      .findFirst();

    editScheduleView.showEmptyWorkoutsView(schedule.getWorkouts().isEmpty());
    editScheduleView.showSchedule(schedule);
    editScheduleView.updateCoverPhoto(schedule.getCoverPhoto());
  }

  @Override
  public void updateScheduleCoverPhoto(final String photoUrl) {
    // A null URL leaves both the stored cover and the view unchanged.
    if (photoUrl == null) return;

    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        schedule.setCoverPhoto(photoUrl);
      }
    });

    editScheduleView.updateCoverPhoto(photoUrl);
  }

  @Override
  public void updateWorkoutList(boolean workoutAdded) {
    editScheduleView.updateWorkoutList(schedule, workoutAdded);
  }

  @Override
  public void saveSchedule(final String scheduleName, final String defaultWorkoutName) {
    if (scheduleName.isEmpty()) {
      editScheduleView.showScheduleNameError();
      return;
    }

    if (schedule.getWorkouts().isEmpty()) {
      editScheduleView.showNoWorkoutsError();
      return;
    }

    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        schedule.setName(scheduleName);
        // fill blank workout names with the default value
        for (Workout workout : schedule.getWorkouts()) {
          if (workout.getName() == null || workout.getName().isEmpty()) {
            // defaultWorkoutName is a format template that takes the position, so a template such
            // as "Workout %d" names an unnamed workout at position 2 "Workout 2".
            workout.setName(String.format(defaultWorkoutName, workout.getPosition()));
          }
        }
      }
    });

    editScheduleView.showScheduleDetailView(scheduleId);

    // Analytics gets a detached copy, so it holds no live Realm object once the Realm is closed.
    Schedule scheduleCopy = realm.copyFromRealm(schedule);
    analytics.logEvent("SCHEDULE_DETAIL_SAVE_CLICKED", scheduleCopy);
  }

  @Override
  public void deleteSchedule() {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        schedule.cascadeDelete();
        schedule.deleteFromRealm();
      }
    });

    editScheduleView.exitView();
  }

  @Override
  public void confirmExitView(String scheduleName) {
    // The dialog is shown when the typed name differs from the stored one or any workout exists; a
    // schedule with its stored name and no workouts is deleted without asking.
    if (!scheduleName.equals(schedule.getName()) || !schedule.getWorkouts().isEmpty()) {
      editScheduleView.showExitViewDialog();
    } else {
      deleteSchedule();
    }
  }

}
