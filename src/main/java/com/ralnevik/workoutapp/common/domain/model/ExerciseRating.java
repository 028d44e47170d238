/*
 * Rates an exercise from 1 to 4 and maps each int back to its constant through a table filled at
 * class load.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;

public enum ExerciseRating {

  ONE(1),
  TWO(2),
  THREE(3),
  FOUR(4);

  private static final HashMap<Integer, ExerciseRating> exerciseRatingMap = new HashMap<>();

  static {
    for (ExerciseRating exerciseRating : values()) {
      exerciseRatingMap.put(exerciseRating.value, exerciseRating);
    }
  }

  private final int value;

  ExerciseRating(int value) {
    this.value = value;
  }

  /**
   * Null, or any value outside 1 to 4, gives null.
   */
  public static ExerciseRating convert(Integer value) {
    return exerciseRatingMap.get(value);
  }

  public int getValue() {
    return value;
  }
}
