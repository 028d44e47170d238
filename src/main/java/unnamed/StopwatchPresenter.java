/*
 * Two commands for the stopwatch screen; start both starts and pauses.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;

/** The stopwatch screen's presenter: start toggles running and paused, reset goes back to zero. */
public interface StopwatchPresenter extends BasePresenter {
    void start();

    void reset();
}
