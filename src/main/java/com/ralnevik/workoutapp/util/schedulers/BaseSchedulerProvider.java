/*
 * Supplies the RxJava scheduler that work bound for the UI is observed on.
 */
package com.ralnevik.workoutapp.util.schedulers;

import rx.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler ui();

}
