/*
 * Declares the two stopwatch presenter actions, start and reset.
 */
package com.ralnevik.workoutapp.stopwatch;

import com.ralnevik.workoutapp.BasePresenter;

public interface StopwatchContract$Presenter extends BasePresenter {

    void start();

    void reset();

}
