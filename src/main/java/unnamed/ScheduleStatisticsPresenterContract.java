/*
 * Lifecycle calls start, resume and stop come first, then user choices: an interval, stepping the
 * period back or forward, and a graph.
 */
package unnamed;

/**
 * What the schedule statistics page asks of its presenter.
 */
public interface ScheduleStatisticsPresenterContract {

    void start();

    void resume();

    void stop();

    void onDateIntervalSelected(DateInterval dateInterval);

    /** The previous period. */
    void onEditClicked();

    /** The next period. */
    void onAddClicked();

    void onScheduleGraphSelected(ScheduleGraph scheduleGraph);
}
