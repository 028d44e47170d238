/*
 * Enumerates which measures an exercise records, each with a snake_case key used by both toString
 * and convert.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;
import java.util.Map;

public enum ExerciseCategory {

  WEIGHT_AND_REPS("weight_and_reps"),
  WEIGHT_AND_TIME("weight_and_time"),
  WEIGHT_REPS_AND_TIME("weight_reps_and_time"),
  ASSISTED_BODYWEIGHT_AND_REPS("assisted_bodyweight_and_reps"),
  REPS("reps"),
  REPS_AND_TIME("reps_and_time"),
  DISTANCE_AND_TIME("distance_and_time"),
  TIME("time");

  private static final Map<String, ExerciseCategory> exerciseCategoryMap = new HashMap<>();

  static {
    for (ExerciseCategory exerciseCategory : values()) {
      exerciseCategoryMap.put(exerciseCategory.value, exerciseCategory);
    }
  }

  private final String value;

  ExerciseCategory(String value) {
    this.value = value;
  }

  /**
   * Never returns null: null, an empty string or an unknown key all fall back to WEIGHT_AND_REPS.
   * "TIME" in upper case also becomes WEIGHT_AND_REPS, because the lookup is case-sensitive.
   */
  public static ExerciseCategory convert(String value) {
    return (value == null || value.isEmpty()
        || !exerciseCategoryMap.containsKey(value))
        ? ExerciseCategory.WEIGHT_AND_REPS
        : exerciseCategoryMap.get(value);
  }

  @Override
  public String toString() {
    return value;
  }
}
