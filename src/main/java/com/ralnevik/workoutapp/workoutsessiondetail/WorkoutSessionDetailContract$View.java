/*
 * Screen operations for the session detail view: showing the exercise list, the toolbar and the
 * running duration, navigating to an exercise, to adding an exercise or to the summary, and hiding
 * the rest-timer notification.
 */
package com.ralnevik.workoutapp.workoutsessiondetail;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.model.WorkoutSessionExercise;

import java.util.List;

public interface WorkoutSessionDetailContract$View extends BaseView<WorkoutSessionDetailContract$Presenter> {

  void updateToolbar(WorkoutSession workoutSession);

  void updateWorkoutSessionDetail(List<WorkoutSessionExercise> workoutSessionExercises);

  void showWorkoutSessionView(String workoutSessionId, String exerciseId);

  /**
   * Used instead of showWorkoutSessionView when the presenter is in EDIT mode.
   */
  void showWorkoutSessionViewInEditMode(String workoutSessionId, String exerciseId);

  void showAddExerciseView(String workoutSessionId);

  void updateDuration(String duration);

  void showWorkoutSessionSummaryView(String workoutSessionId);

  void hideRestTimerNotification();
}
