/*
 * Presenter contract for editing a schedule: loading, cover photo and workout changes, validated
 * saving, deleting and confirming exit.
 */
package com.ralnevik.workoutapp.editschedule;

import com.ralnevik.workoutapp.BasePresenter;

public interface EditScheduleContract$Presenter extends BasePresenter {

  void loadSchedule();

  void updateScheduleCoverPhoto(String photoUrl);

  void addWorkoutToSchedule();

  void updateWorkoutList(boolean workoutAdded);

  void saveSchedule(String scheduleName, String defaultWorkoutName);

  void deleteSchedule();

  void confirmExitView(String scheduleName);

}
