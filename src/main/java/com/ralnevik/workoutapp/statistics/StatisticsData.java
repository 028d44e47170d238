/*
 * Value holder for one statistics screen: body-part shares, session and set counts, ready-made
 * duration text, workout weeks and per-exercise data, all set in the constructor and only read
 * afterwards.
 */
package com.ralnevik.workoutapp.statistics;

import com.ralnevik.workoutapp.common.domain.model.BodyPart;

import java.util.LinkedHashMap;
import java.util.List;

public class StatisticsData {

    /**
     * A LinkedHashMap keeps insertion order, so the order in which the caller put body parts in is
     * the order any iteration returns.
     */
    private final LinkedHashMap<BodyPart, Float> bodyPartsData;
    private final int totalWorkoutSessions;
    private final int setsCompleted;
    /**
     * Both durations arrive as ready-made strings; no numeric value is kept, so nothing here can
     * recompute or reformat them.
     */
    private final String averageSessionDuration;
    private final String totalTime;
    private final List<WorkoutWeek> workoutWeeks;

    private final List<ExerciseData> statisticsExercisesData;

    public StatisticsData(LinkedHashMap<BodyPart, Float> bodyPartsData,
                          int totalWorkoutSessions,
                          int setsCompleted,
                          String averageSessionDuration,
                          String totalTime,
                          List<WorkoutWeek> workoutWeeks,
                          List<ExerciseData> statisticsExercisesData) {
        this.bodyPartsData = bodyPartsData;
        this.totalWorkoutSessions = totalWorkoutSessions;
        this.setsCompleted = setsCompleted;
        this.averageSessionDuration = averageSessionDuration;
        this.totalTime = totalTime;
        this.workoutWeeks = workoutWeeks;
        this.statisticsExercisesData = statisticsExercisesData;
    }

    /**
     * Getters return the stored references, so the map and lists are shared with whoever built
     * this object.
     */
    public LinkedHashMap<BodyPart, Float> getBodyPartsData() {
        return bodyPartsData;
    }

    public int getTotalWorkoutSessions() {
        return totalWorkoutSessions;
    }

    public int getSetsCompleted() {
        return setsCompleted;
    }

    public String getAverageSessionDuration() {
        return averageSessionDuration;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public List<WorkoutWeek> getWorkoutWeeks() {
        return workoutWeeks;
    }

    public List<ExerciseData> getStatisticsExercisesData() {
        return statisticsExercisesData;
    }
}
