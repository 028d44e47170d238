package com.ralnevik.workoutapp.exercisenotes;

import com.ralnevik.workoutapp.BasePresenter;

/**
 * Presenter contract for the notes screen; the implementation reads and writes through a Realm
 * that exists only between subscribe and unsubscribe.
 */
public interface ExerciseNotesContract$Presenter extends BasePresenter {
  /**
   * Load the notes for a specific exercise.
   */
  void loadExerciseNotes();

  /**
   * Update the notes for a specific exercise.
   *
   * @param notes content of notes
   */
  void updateExerciseNotes(String notes);
}
