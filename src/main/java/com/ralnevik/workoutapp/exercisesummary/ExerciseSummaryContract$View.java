/*
 * View contract for the exercise summary screen; the presenter pushes the loaded exercise into it
 * through one callback.
 */
package com.ralnevik.workoutapp.exercisesummary;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.Exercise;

public interface ExerciseSummaryContract$View extends BaseView<ExerciseSummaryContract$Presenter> {

    void updateExerciseSummaryView(Exercise exercise);
}
