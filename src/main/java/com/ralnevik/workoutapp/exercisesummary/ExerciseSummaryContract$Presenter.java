/*
 * Presenter contract for the exercise summary screen, with one request to load its data.
 */
package com.ralnevik.workoutapp.exercisesummary;

import com.ralnevik.workoutapp.BasePresenter;

public interface ExerciseSummaryContract$Presenter extends BasePresenter {

    void loadExerciseSummary();
}
