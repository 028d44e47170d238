/*
 * Declares the calls of an exercise's notes sheet, in lifecycle order: onStart before any load or
 * save, and onStop last.
 */
package unnamed;

/**
 * Presenter of an exercise's notes sheet (ExerciseNotesPresenter): opens the store on onStart,
 * loads the exercise and its notes, saves the notes, closes the store on onStop.
 */
public interface ExercisePresenter {

    void onStart();

    void loadData();

    void saveNotes(String notesText);

    void onStop();
}
