/*
 * Runs a pausable stopwatch for a view: start() flips between running and paused, reset() returns
 * to zero, and subscribe()/unsubscribe() stop and restart the display ticker around the view's
 * lifecycle. Elapsed time lives in two timestamps, startTime and endTime, rather than in a
 * counter. While running, a once-a-second Rx ticker sends the view startTime and the current time,
 * and pausing records endTime. All ticker subscriptions sit in one composite, which every stop
 * path clears.
 */
package com.ralnevik.workoutapp.stopwatch;

import androidx.annotation.NonNull;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.util.schedulers.BaseSchedulerProvider;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class StopwatchPresenter implements StopwatchContract$Presenter {

    private final BaseSchedulerProvider schedulerProvider;

    private final Analytics analytics;

    private final StopwatchContract$View stopwatchView;

    /**
     * Holds the ticker subscription; clear() unsubscribes its contents but, unlike unsubscribe(),
     * keeps the composite usable for the next start.
     */
    private CompositeSubscription subscriptions;

    private boolean stopwatchStarted = false;

    private long startTime = 0;

    private long endTime = 0;

    public StopwatchPresenter(@NonNull StopwatchContract$View stopwatchView,
                              @NonNull BaseSchedulerProvider schedulerProvider,
                              @NonNull Analytics analytics) {
        this.stopwatchView = stopwatchView;
        this.schedulerProvider = schedulerProvider;
        this.analytics = analytics;

        stopwatchView.setPresenter(this);

        subscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        // Restarts ticking only when the stopwatch was running, because unsubscribe() stopped the
        // ticker.
        if(stopwatchStarted){
            startStopwatch();
        }
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    public void start() {
        stopwatchStarted = !stopwatchStarted;

        if(stopwatchStarted){
            // Shifts startTime back by the time already run, so a resume continues the count:
            // paused after 5000 ms and resumed at 20000 gives startTime 15000. After a reset both
            // values are 0, so startTime becomes now.
            startTime = System.currentTimeMillis() - (endTime - startTime);
            startStopwatch();
            stopwatchView.updateButtonToPause();
            stopwatchView.showResetButton();
        } else {
            pauseStopwatch();
            stopwatchView.updateButtonToStart();
        }
    }

    public void reset() {
        startTime = 0;
        endTime = 0;

        stopwatchStarted = false;
        subscriptions.clear();

        stopwatchView.showDuration(startTime, endTime);
        stopwatchView.updateButtonToStart();
        stopwatchView.hideResetButton();
    }

    private void startStopwatch() {
        Subscription subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(schedulerProvider.ui())
                .subscribe(new Action1<Long>() {
                               @Override
                               public void call(Long aLong) {
                                   stopwatchView.showDuration(startTime, System.currentTimeMillis());
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                analytics.logCrash(Arrays.toString(throwable.getStackTrace()));
                            }
                        });

        subscriptions.add(subscription);
    }

    private void pauseStopwatch() {
        // Stops the ticks before stamping endTime, so no late tick overwrites the final display.
        subscriptions.clear();

        endTime = System.currentTimeMillis();

        stopwatchView.showDuration(startTime, endTime);
    }
}
