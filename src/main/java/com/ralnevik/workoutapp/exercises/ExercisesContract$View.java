package com.ralnevik.workoutapp.exercises;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.Exercise;

import java.util.HashMap;
import java.util.List;

/**
 * Screen contract for choosing exercises, fed by the presenter after loads, filters and selection
 * changes.
 */
public interface ExercisesContract$View extends BaseView<ExercisesContract$Presenter> {
  /**
   * Exits the view.
   */
  void exitView();

  /**
   * Updates the list of exercises to display.
   *
   * @param exercises the list of exercises to display
   * @param selectedExercises the list of exercise already selected
   * @param supersetExercises the list of exercises in the superset group
   * @param workoutExercisesById the map containing exercises that are currently in the workout
   * @param newExerciseId the id of the newly added exercise
   */
  void updateExerciseList(List<Exercise> exercises, List<Exercise> selectedExercises,
      List<Exercise> supersetExercises, HashMap<String, Exercise> workoutExercisesById,
      String newExerciseId);

  /**
   * Update bottom buttons.
   *
   * @param selectedCount the number of selected exercises
   */
  void updateBottomButtons(int selectedCount);

  /**
   * Show Snackbar when an exercise is added to the workout.
   */
  void showExerciseAddedSnackbar();

  /**
   * Show Snackbar when an exercise is removed from the workout.
   */
  void showExerciseRemovedSnackbar();
}
