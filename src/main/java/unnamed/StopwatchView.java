/*
 * Presenter-to-screen calls only: play and pause swap, reset shows or hides, and each time update
 * carries both ends of the span.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;

/** The stopwatch screen as its presenter drives it; the time arrives as a start and an end time. */
public interface StopwatchView extends BaseView<StopwatchPresenter> {
    void updateTime(long startTime, long endTime);

    void showPlayButton();

    void showPauseButton();

    void showResetButton();

    void hideResetButton();
}
