package com.ralnevik.workoutapp.createexercise;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

/**
 * When no exercise id is given, the presenter only fills in the name from the query, and saving
 * creates a new exercise.
 */
public interface CreateExerciseContract$Presenter extends BasePresenter {

  /**
   * Loads the exercise to be updated and populates the view with the data. If no exercise id
   * was given, only the exercise name is filled in from the query.
   */
  void loadExercise();

  /**
   * Returns the image URL of the exercise
   */
  String getExerciseImageUrl();

  /**
   * Updates the exercise image to display and sets the image URL for the exercise
   */
  void updateExerciseImageUrl(String exerciseImageUrl);

  /**
   * Clears the image URL for the exercise
   */
  void clearExerciseImageUrl();

  /**
   * Updates the exercise to the database
   *
   * @param name         name of the exercise
   * @param instructions instructions on how to do the exercise
   * @param muscle       muscle that is worked the most in the exercise
   * @param category     category of the exercise
   */
  void updateExercise(String name, String instructions, Muscle muscle, ExerciseCategory category);
}
