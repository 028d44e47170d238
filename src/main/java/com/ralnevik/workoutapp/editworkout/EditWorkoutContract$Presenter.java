/*
 * Presenter contract for editing one workout: loading, adding, deleting and reordering exercises,
 * renaming, duplicating or removing it, and opening workout reordering.
 */
package com.ralnevik.workoutapp.editworkout;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.data.model.WorkoutExercise;

public interface EditWorkoutContract$Presenter extends BasePresenter {

  void loadWorkout();

  void loadReorderWorkoutsView();

  void addExercise();

  void deleteExercise(WorkoutExercise workoutExerciseToDelete);

  void updateWorkoutName(String workoutName);

  void removeWorkoutFromSchedule();

  void duplicateWorkout();

  void swapWorkoutExercisePositions(int fromPosition, int toPosition);

}
