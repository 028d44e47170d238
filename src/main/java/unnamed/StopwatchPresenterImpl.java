/*
 * Runs a stopwatch from two timestamps and a running flag. start alternates between running and
 * paused; on pause the elapsed time is frozen as endTime minus startTime, and on resume the start
 * time shifts so that gap is kept. While running, a one-second interval asks the view to draw from
 * startTime to now. unsubscribe only stops the ticks, so leaving the screen does not pause, and
 * subscribe resumes drawing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Counts up from start, keeps the elapsed time across pauses by moving the start time forward,
 * and ticks once a second while the screen is shown. Time is read from the background scheduler's
 * clock, which also drives the ticks.
 */
public final class StopwatchPresenterImpl implements StopwatchPresenter {
    private final StopwatchView view;
    private final Scheduler background;
    private final Scheduler main;
    private final CompositeDisposable ticks = new CompositeDisposable();

    private boolean running;
    private long startTime;
    /**
     * endTime is set only on pause and reset. While paused, endTime minus startTime is the elapsed
     * time shown; after reset both are 0.
     */
    private long endTime;

    public StopwatchPresenterImpl(StopwatchView view, Scheduler background, Scheduler main) {
        this.view = view;
        this.background = background;
        this.main = main;
        // The presenter registers itself with the view as soon as it is built.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Only a running stopwatch ticks again; a paused one keeps the time it shows.
        if (running) {
            tick();
        }
    }

    @Override
    public void unsubscribe() {
        // Stopping the ticks does not pause: running stays true, so subscribe restarts them, and
        // the time, measured from startTime, includes the time away.
        ticks.clear();
    }

    @Override
    public void start() {
        running = !running;
        if (running) {
            // Paused at 5 s and resumed now: the start moves to now - 5 s.
            startTime = now() - (endTime - startTime);
            tick();
            view.showPauseButton();
            view.showResetButton();
        } else {
            ticks.clear();
            // Freezes the elapsed time so the next start can subtract it.
            endTime = now();
            view.updateTime(startTime, endTime);
            view.showPlayButton();
        }
    }

    @Override
    public void reset() {
        ticks.clear();
        running = false;
        // With both at 0, the next start sets startTime to now minus 0, counting from zero.
        startTime = 0;
        endTime = 0;
        view.updateTime(startTime, endTime);
        view.showPlayButton();
        view.hideResetButton();
    }

    private void tick() {
        // An initial delay of 0 emits at once, so the display updates without waiting a full
        // second. Ticks are computed on the background scheduler and delivered on main.
        ticks.add(Observable.interval(0, 1, TimeUnit.SECONDS, background)
                .observeOn(main)
                .subscribe(count -> view.updateTime(startTime, now())));
    }

    private long now() {
        // Reading the clock of the scheduler that drives the ticks keeps times and ticks
        // consistent, and a test scheduler can control both.
        return background.now(TimeUnit.MILLISECONDS);
    }
}
