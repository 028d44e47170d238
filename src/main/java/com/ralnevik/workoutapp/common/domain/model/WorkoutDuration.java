/*
 * Maps stored minute counts to durations and back. The static block fills a lookup keyed by
 * minutes, convert reads that lookup, and getValue gives the minutes to store.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;

/**
 * Workout lengths in minutes; the value is the number of minutes and is what gets stored.
 */
public enum WorkoutDuration {

  THIRTY_MINUTES(30),
  FORTY_FIVE_MINUTES(45),
  SIXTY_MINUTES(60),
  SEVENTY_FIVE_MINUTES(75),
  NINETY_MINUTES(90);

  private static final HashMap<Integer, WorkoutDuration> workoutDurationMap = new HashMap<>();

  static {
    // Only the five listed minute counts are keys: convert(45) gives FORTY_FIVE_MINUTES, while
    // convert(40) finds no constant and gives null.
    for (WorkoutDuration workoutDuration : values()) {
      workoutDurationMap.put(workoutDuration.value, workoutDuration);
    }
  }

  private final int value;

  WorkoutDuration(int value) {
    this.value = value;
  }

  /**
   * Returns null for a value no constant has, including null (a question not answered yet).
   */
  public static WorkoutDuration convert(Integer value) {
    return workoutDurationMap.get(value);
  }

  public int getValue() {
    return value;
  }
}
