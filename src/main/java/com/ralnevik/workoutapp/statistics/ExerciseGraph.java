/*
 * Lists the graph kinds shown per exercise, each with a string key, and maps an exercise category
 * to the graphs that apply to it.
 */
package com.ralnevik.workoutapp.statistics;

import com.ralnevik.workoutapp.data.model.ExerciseCategory;

import java.util.HashMap;
import java.util.Map;

public enum ExerciseGraph {
    ESTIMATED_ONE_REP_MAX("estimatedOneRepMax"),
    BEST_WEIGHT("bestWeight"),
    BEST_REPS("bestReps"),
    BEST_DISTANCE("bestDistance"),
    LONGEST_DURATION("longestDuration");

    private final String value;
    /**
     * Filled once in the static block from every constant's key, so convert is a plain map lookup.
     */
    private static final Map<String, ExerciseGraph> valueMap = new HashMap<>();

    private static ExerciseGraph[] WEIGHT_AND_REPS_EXERCISE_GRAPHS = {ESTIMATED_ONE_REP_MAX, BEST_WEIGHT, BEST_REPS};
    private static ExerciseGraph[] REPS_EXERCISE_GRAPHS = {BEST_REPS};
    private static ExerciseGraph[] DISTANCE_AND_TIME_EXERCISE_GRAPHS = {BEST_DISTANCE, LONGEST_DURATION};
    private static ExerciseGraph[] TIME_EXERCISE_GRAPHS = {LONGEST_DURATION};

    static {
        // The map is declared above this block, so it already exists here; constants are built
        // before any static field, which is why the constructor cannot fill it.
        for (ExerciseGraph exerciseGraph : ExerciseGraph.values()) {
            valueMap.put(exerciseGraph.value, exerciseGraph);
        }
    }

    ExerciseGraph(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null for a key matching no constant: convert("bestWeight") gives BEST_WEIGHT,
     * convert("weight") gives null.
     */
    public static ExerciseGraph convert(String value) {
        return valueMap.get(value);
    }

    /**
     * Returns the stored array itself, not a copy; a category without a case falls back to the
     * weight-and-reps graphs, and a null category throws NullPointerException from the switch.
     */
    public static ExerciseGraph[] getExerciseGraphs(ExerciseCategory exerciseCategory) {
        switch (exerciseCategory) {
            case WEIGHT_AND_REPS:
                return WEIGHT_AND_REPS_EXERCISE_GRAPHS;
            case REPS:
                return REPS_EXERCISE_GRAPHS;
            case DISTANCE_AND_TIME:
                return DISTANCE_AND_TIME_EXERCISE_GRAPHS;
            case TIME:
                return TIME_EXERCISE_GRAPHS;
            default:
                return WEIGHT_AND_REPS_EXERCISE_GRAPHS;
        }
    }
}
