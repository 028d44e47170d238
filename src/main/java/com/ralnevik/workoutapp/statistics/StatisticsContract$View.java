/*
 * Outputs the statistics presenter drives: redrawing statistics for a date selection, refreshing
 * exercise data, and opening purchase or exercise screens.
 */
package com.ralnevik.workoutapp.statistics;

import com.ralnevik.workoutapp.BaseView;

import java.util.List;

public interface StatisticsContract$View extends BaseView<StatisticsContract$Presenter> {

    void updateStatisticsView(DateSelectionData dateSelectionData, StatisticsData statisticsData);

    void updateExercises(List<ExerciseData> exercisesData);

    void showInAppPurchaseView();

    void showExercisesView();
}
