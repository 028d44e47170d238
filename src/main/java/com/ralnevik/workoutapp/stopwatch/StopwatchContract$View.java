/*
 * Operations the stopwatch presenter calls: render elapsed time from two timestamps, and switch
 * the reset and start/pause buttons.
 */
package com.ralnevik.workoutapp.stopwatch;

import com.ralnevik.workoutapp.BaseView;

public interface StopwatchContract$View extends BaseView<StopwatchContract$Presenter> {

    void showDuration(long startTimeStamp, long endTimeStamp);

    void showResetButton();

    void hideResetButton();

    void updateButtonToStart();

    void updateButtonToPause();

}
