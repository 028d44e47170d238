package com.ralnevik.workoutapp.createexercise;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;

/**
 * The view leaves the screen through exitView, and it gets the saved exercise id even when that id
 * was just generated.
 */
public interface CreateExerciseContract$View extends BaseView<CreateExerciseContract$Presenter> {

  /**
   * Updates the view for creating an exercise
   *
   * @param exercise exercise to update
   */
  void updateCreateExerciseView(Exercise exercise);

  /**
   * Updates the exercise name
   *
   * @param name name of the exercise
   */
  void updateExerciseName(String name);

  /**
   * Clears the image view for the exercise
   */
  void clearExerciseImageView();

  /**
   * Updates the exercise image view
   *
   * @param exerciseImageUrl url of the exercise image
   */
  void updateExerciseImageView(String exerciseImageUrl);

  /**
   * Shows a form field error when no exercise name was given
   */
  void showExerciseNameError();

  /**
   * Exits the current view
   *
   * @param exerciseId Id of the exercise that was updated/saved
   */
  void exitView(String exerciseId);
}
