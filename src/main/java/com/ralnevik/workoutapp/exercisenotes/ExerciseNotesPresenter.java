package com.ralnevik.workoutapp.exercisenotes;

import com.ralnevik.workoutapp.data.model.Exercise;
import com.ralnevik.workoutapp.data.model.ExerciseNotes;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.UUID;

/**
 * Keeps the loaded notes object so a later save edits that same record instead of creating a
 * second one.
 */
public class ExerciseNotesPresenter implements ExerciseNotesContract$Presenter {

  private final ExerciseNotesContract$View exerciseNotesView;
  private final String exerciseId;

  /**
   * Opened in subscribe and closed in unsubscribe; loading or saving outside that window has no
   * open Realm to use.
   */
  private Realm realm;
  private Exercise exercise;
  private ExerciseNotes exerciseNotes;

  /**
   * Constructor for ExerciseNotesPresenter.
   */
  public ExerciseNotesPresenter(String exerciseId, ExerciseNotesContract$View view) {
    this.exerciseId = exerciseId;
    this.exerciseNotesView = view;

    // Registers itself with the view inside the constructor, so the view must be able to accept
    // the presenter before it has subscribed.
    exerciseNotesView.setPresenter(this);
  }

  @Override public void subscribe() {
    realm = Realm.getDefaultInstance();
  }

  @Override public void unsubscribe() {
    realm.close();
  }

  /**
   * Must run before updateExerciseNotes, because the save step relies on the exercise and notes
   * fields set here.
   */
  @Override public void loadExerciseNotes() {
    // Query for exercise by its id, and update the toolbar view
    RealmQuery<Exercise> exerciseQuery = realm.where(Exercise.class);
    exerciseQuery.equalTo("id", exerciseId);
    // Null when no exercise has this id, and the view receives that null as it is.
    exercise = exerciseQuery.findFirst();

    // Query for existing notes for an exercise, and update the notes EditText
    RealmQuery<ExerciseNotes> notesQuery = realm.where(ExerciseNotes.class);
    notesQuery.equalTo("exercise.id", exerciseId);

    // Null when the exercise has no notes yet, which makes the next save create a new record.
    exerciseNotes = notesQuery.findFirst();

    exerciseNotesView.updateToolbar(exercise);
    exerciseNotesView.updateExerciseNotesEditText(exerciseNotes);
  }

  @Override public void updateExerciseNotes(final String notes) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Creates the record on the first save only, because the field keeps the created object
        // afterwards.
        if (exerciseNotes == null) {
          // Create a new exercise notes if none exists
          exerciseNotes =
              realm.createObject(ExerciseNotes.class, UUID.randomUUID().toString());
          exerciseNotes.setExercise(exercise);
        }

        // Remove trailing whitespace at the end of the text
        exerciseNotes.setNotes(notes.replaceFirst("\\s++$", ""));
      }
    });
  }
}
