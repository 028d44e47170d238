/*
 * Actions the session detail view can request: loading the session, opening or adding exercises,
 * reordering and deleting exercises, stopping the timer and finishing the session.
 */
package com.ralnevik.workoutapp.workoutsessiondetail;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.data.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.workoutsession.ViewMode;

public interface WorkoutSessionDetailContract$Presenter extends BasePresenter {

  void loadWorkoutSession();

  ViewMode getViewMode();

  void loadWorkoutSessionView(String exerciseId);

  void loadAddExerciseView();

  /**
   * Takes two adjacent list indices, because the adapter calls it once for each single-step swap.
   */
  void swapExercisePositions(int fromPosition, int toPosition);

  void deleteExercise(WorkoutSessionExercise exerciseToDelete);

  void clearSubscriptions();

  void finishWorkoutSession();
}
