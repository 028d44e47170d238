/*
 * Actions the history screen calls: load all completed sessions, load those for one date, and move
 * the rating prompt on by one answer.
 */
package com.ralnevik.workoutapp.history;

import com.ralnevik.workoutapp.BasePresenter;

import java.util.Calendar;

public interface HistoryContract$Presenter extends BasePresenter {

  void loadWorkoutSessions();

  void loadWorkoutSessionsWithDate(Calendar date);

  void updateRateAppStage(boolean next);
}
