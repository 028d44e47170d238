/*
 * Marker presenter contract for the completion screen; it adds no methods to BasePresenter.
 */
package com.ralnevik.workoutapp.workoutsessioncompletion;

import com.ralnevik.workoutapp.BasePresenter;

public interface WorkoutSessionCompletionContract$Presenter extends BasePresenter {

}
