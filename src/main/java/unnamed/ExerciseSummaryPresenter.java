/*
 * Declares the summary tab's calls, with open first and close last.
 */
package unnamed;

/**
 * Presenter of an exercise's summary tab (ExerciseSummaryPresenterImpl): loads the exercise and
 * opens its notes, which need premium.
 */
public interface ExerciseSummaryPresenter {

    void open();

    void reload();

    void openNotes();

    void close();
}
