/*
 * Gives an Rx scheduler that posts each task to the main thread's Handler; one scheduler is built
 * per provider and every ui() call returns that same one.
 */
package com.ralnevik.workoutapp.util.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * ui() runs work on the main thread's Looper.
 */
public class SchedulerProvider implements BaseSchedulerProvider {
    private final Scheduler ui = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    @Override
    public Scheduler ui() {
        return ui;
    }
}
