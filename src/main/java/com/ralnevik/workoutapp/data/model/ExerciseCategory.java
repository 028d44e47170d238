/*
 * Lists how an exercise is measured and maps each constant to and from its stored string. A
 * conversion that finds no match falls back to WEIGHT_AND_REPS, so a lookup never yields null.
 */
package com.ralnevik.workoutapp.data.model;

import java.util.HashMap;
import java.util.Map;

public enum ExerciseCategory {
    WEIGHT_AND_REPS("weight_and_reps"), // e.g., barbell bench press
    WEIGHT_AND_TIME("weight_and_time"), // e.g., farmer's walk
    WEIGHT_REPS_AND_TIME("weight_reps_and_time"),
    ASSISTED_BODYWEIGHT_AND_REPS("assisted_bodyweight_and_reps"), // e.g., machine-assisted dips
    REPS("reps"), // e.g., bodyweight squat
    REPS_AND_TIME("reps_and_time"),
    DISTANCE_AND_TIME("distance_and_time"), // e.g., bicycling
    TIME("time");

    /**
     * Built once from each constant's value and only read afterwards.
     */
    private static final Map<String, ExerciseCategory> exerciseCategoryMap = new HashMap<>();
    static {
        for (ExerciseCategory exerciseCategory : ExerciseCategory.values()) {
            exerciseCategoryMap.put(exerciseCategory.value, exerciseCategory);
        }
    }

    private final String value;

    ExerciseCategory(String value) {
        this.value = value;
    }

    /**
     * For example, "time" gives TIME, while "Time", "" or null give WEIGHT_AND_REPS.
     */
    public static ExerciseCategory convert(String category) {
        if (category == null || category.isEmpty() || !exerciseCategoryMap.containsKey(category)) {
            return WEIGHT_AND_REPS;
        }
        return exerciseCategoryMap.get(category);
    }

    /**
     * Returns the stored string, so convert(c.toString()) gives back c for every constant.
     */
    @Override
    public String toString() {
        return value;
    }
}
