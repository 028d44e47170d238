/*
 * Declares the summary screen's calls to its presenter on top of BasePresenter; all take no
 * arguments except saveNotes, and none returns a value.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;

/**
 * Presenter of the workout session summary (WorkoutSessionPresenter2): subscribe opens the store,
 * loadWorkoutSession shows the session, the rest answer the screen's buttons and menu.
 */
public interface WorkoutSessionSummaryPresenter extends BasePresenter {

    void loadWorkoutSession();

    void onDeleteSession();

    void deleteWorkoutSession();

    void onNavigateBack();

    void completeWorkoutSession();

    void onWorkoutChangesClosed();

    void editWorkoutSession();

    void editNameAndDate();

    void editNotes();

    void saveNotes(String notes);

    void performAgain();

    void shareWorkoutSession();
}
