/*
 * Actions the statistics view can request: loading, shifting or changing the date range, and
 * adding, removing or re-graphing tracked exercises.
 */
package com.ralnevik.workoutapp.statistics;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.data.model.StatisticsExercise;

import unnamed.DateInterval;

public interface StatisticsContract$Presenter extends BasePresenter {

    void loadStatistics();

    void updateDateInterval(DateInterval dateInterval);

    void previousDate();

    void nextDate();

    void addStatisticsExercises(boolean premiumPurchased);

    void removeStatisticsExercise(ExerciseData exerciseData);

    void updateExerciseGraphSelection(StatisticsExercise statisticsExercise, ExerciseGraph exerciseGraph);
}
