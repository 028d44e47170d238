package com.ralnevik.workoutapp.exercisenotes;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.Exercise;
import com.ralnevik.workoutapp.data.model.ExerciseNotes;

/**
 * View side of the notes screen; receives the loaded exercise and notes, and either may be null
 * when nothing matches.
 */
public interface ExerciseNotesContract$View extends BaseView<ExerciseNotesContract$Presenter> {
  /**
   * Updates the title of the exercise in the toolbar.
   *
   * @param exercise the exercise object
   */
  void updateToolbar(Exercise exercise);

  /**
   * Updates the existing notes in the notes editor.
   *
   * @param exerciseNotes the notes of the exercise, or null if none exist
   */
  void updateExerciseNotesEditText(ExerciseNotes exerciseNotes);
}
