/*
 * Callbacks the presenter makes on the notification service: redraw the notification, end the
 * session, and report each rest-timer step from start and stop through ending and finish.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

/**
 * What LiveUpdatesPresenter drives (WorkoutSessionLiveUpdatesService): the ongoing notification,
 * the end of the session, and the rest timer's wake lock and alerts.
 */
public interface LiveUpdatesView {
    /** nextSet is null once every set is complete; restTimerState is null when no rest runs. */
    void showNotification(WorkoutSession session, WorkoutSessionSet nextSet, RestTimerState restTimerState);

    void onSessionEnded();

    void onRestTimerStarted();

    void onRestTimerStopped();

    void onRestFinished();

    void onRestEnding();
}
