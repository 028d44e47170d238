package com.ralnevik.workoutapp.exercises;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.data.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.data.model.Workout;

/**
 * Contract for choosing exercises to add to a workout, filtered by muscle and by search text.
 */
public interface ExercisesContract$Presenter extends BasePresenter {
  /** Get the current workout being edited. */
  Workout getWorkout();

  /**
   * Get the current query in the search view.
   *
   * @return the query string
   */
  String getQuery();

  /**
   * Load all exercises from database.
   */
  void loadExercises();

  /**
   * Filter the exercises.
   */
  void filterExercises();

  /**
   * Adds an exercise to the list of pending selected exercises to be added to the {@code Workout}.
   *
   * @param exerciseId the exercise to be added
   */
  void addToSelectedExercises(String exerciseId);

  /**
   * Adds an exercise to the list of pending selected exercises to be added to the {@code Workout}.
   *
   * @param exercise the exercise to be added
   */
  void addToSelectedExercises(Exercise exercise);

  /**
   * Removes an exercise from the list of pending selected exercises.
   *
   * @param exercise the exercise to be removed
   */
  void removeFromSelectedExercises(Exercise exercise);

  /**
   * Adds a group of superset exercises to {@code Workout}.
   */
  void addSuperset();

  /**
   * Adds all exercises selected to the {@code Workout}.
   */
  void addSelectedExercises();

  /**
   * Updates the workout name.
   *
   * @param name the new name of the workout
   */
  void updateWorkoutName(String name);

  /**
   * Sets the muscle for filtering the exercises.
   */
  void setMuscle(Muscle muscle);

  /**
   * Sets the query string in the search filter.
   */
  void setQuery(String query);
}
