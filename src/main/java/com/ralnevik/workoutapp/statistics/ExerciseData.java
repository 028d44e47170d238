/*
 * Groups one tracked statistics exercise with its records for five metrics. For each metric it
 * holds a single set and a list of sets, all fixed at construction and only read afterwards.
 */
package com.ralnevik.workoutapp.statistics;

import com.ralnevik.workoutapp.data.model.StatisticsExercise;
import com.ralnevik.workoutapp.data.model.WorkoutSessionSet;

import java.util.List;

public class ExerciseData {

    /**
     * removeStatisticsExercise takes a whole ExerciseData, and this is the only field that names
     * the exercise.
     */
    private final StatisticsExercise statisticsExercise;

    /**
     * Each metric comes as a pair set independently by the caller; nothing here checks that the
     * single set appears in its list or that either is non-null.
     */
    private final WorkoutSessionSet bestOneRepMax;
    private final List<WorkoutSessionSet> oneRepMaxSets;

    private final WorkoutSessionSet bestWeight;
    private final List<WorkoutSessionSet> bestWeightSets;

    private final WorkoutSessionSet bestReps;
    private final List<WorkoutSessionSet> bestRepsSets;

    private final WorkoutSessionSet bestDistance;
    private final List<WorkoutSessionSet> bestDistanceSets;

    private final WorkoutSessionSet longestDuration;
    private final List<WorkoutSessionSet> longestDurationSets;

    /**
     * Arguments come in the same order as the fields: exercise first, then one set and one list
     * per metric.
     */
    public ExerciseData(StatisticsExercise statisticsExercise,
                        WorkoutSessionSet bestOneRepMax, List<WorkoutSessionSet> oneRepMaxSets,
                        WorkoutSessionSet bestWeight, List<WorkoutSessionSet> bestWeightSets,
                        WorkoutSessionSet bestReps, List<WorkoutSessionSet> bestRepsSets,
                        WorkoutSessionSet bestDistance, List<WorkoutSessionSet> bestDistanceSets,
                        WorkoutSessionSet longestDuration, List<WorkoutSessionSet> longestDurationSets) {
        this.statisticsExercise = statisticsExercise;
        this.bestOneRepMax = bestOneRepMax;
        this.oneRepMaxSets = oneRepMaxSets;
        this.bestWeight = bestWeight;
        this.bestWeightSets = bestWeightSets;
        this.bestReps = bestReps;
        this.bestRepsSets = bestRepsSets;
        this.bestDistance = bestDistance;
        this.bestDistanceSets = bestDistanceSets;
        this.longestDuration = longestDuration;
        this.longestDurationSets = longestDurationSets;
    }

    /**
     * Lists are returned as passed in, not copied, so a caller changing one changes what every
     * other holder of this object sees.
     */
    public StatisticsExercise getStatisticsExercise() {
        return statisticsExercise;
    }

    public WorkoutSessionSet getBestOneRepMax() {
        return bestOneRepMax;
    }

    public List<WorkoutSessionSet> getOneRepMaxSets() {
        return oneRepMaxSets;
    }

    public WorkoutSessionSet getBestWeight() {
        return bestWeight;
    }

    public List<WorkoutSessionSet> getBestWeightSets() {
        return bestWeightSets;
    }

    public WorkoutSessionSet getBestReps() {
        return bestReps;
    }

    public List<WorkoutSessionSet> getBestRepsSets() {
        return bestRepsSets;
    }

    public WorkoutSessionSet getBestDistance() {
        return bestDistance;
    }

    public List<WorkoutSessionSet> getBestDistanceSets() {
        return bestDistanceSets;
    }

    public WorkoutSessionSet getLongestDuration() {
        return longestDuration;
    }

    public List<WorkoutSessionSet> getLongestDurationSets() {
        return longestDurationSets;
    }
}
