/*
 * Callbacks the history presenter uses to drive its screen: refresh the calendar and session list,
 * update or hide the rating prompt, open one session or a choice of several, and hand off to the
 * store or to email.
 */
package com.ralnevik.workoutapp.history;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.history.viewmodel.RateAppModel;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.util.List;

public interface HistoryContract$View extends BaseView<HistoryContract$Presenter> {

  void updateHistoryView(DayOfWeek firstDayOfWeek, List<Long> workoutSessionStartDates,
      RateAppModel.Stage rateAppStage,
      List<WorkoutSession> workoutSessions);

  void updateRateAppView(RateAppModel.Stage rateAppStage);

  void showWorkoutSessionSummaryView(WorkoutSession workoutSession);

  void showWorkoutSessionsDialog(List<WorkoutSession> workoutSessions);

  void openPlayStore();

  void sendEmail();
}
