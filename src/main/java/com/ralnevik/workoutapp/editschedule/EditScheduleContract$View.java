/*
 * View contract for the schedule editor: showing the schedule, cover photo and workouts, empty and
 * validation states, the exit dialog and navigation away.
 */
package com.ralnevik.workoutapp.editschedule;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;

public interface EditScheduleContract$View extends BaseView<EditScheduleContract$Presenter> {

  void showSchedule(Schedule schedule);

  void updateCoverPhoto(String coverPhoto);

  void updateWorkoutList(Schedule schedule, boolean workoutAdded);

  void showEmptyWorkoutsView(boolean isEmpty);

  void showScheduleDetailView(String scheduleId);

  void showScheduleNameError();

  void showNoWorkoutsError();

  void showExitViewDialog();

  void exitView();

}
