/*
 * Calls follow the screen's lifecycle: onStart first, refresh only after it, and onStop last.
 */
package unnamed;

/**
 * Presenter of an exercise's history tab (ExerciseHistoryPresenter): opens the store on onStart,
 * shows the history on refresh, closes the store on onStop.
 */
public interface HistoryPresenter {

    void onStart();

    void refresh();

    void onStop();
}
