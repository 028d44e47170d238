/*
 * Maps the stored day counts to constants and back. The static block fills a lookup keyed by days,
 * convert reads that lookup, and getValue gives the count to store.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;

/**
 * Workouts per week run from 2 to 6; the value is the number of days and is what gets stored.
 */
public enum WorkoutsPerWeek {

  TWO(2),
  THREE(3),
  FOUR(4),
  FIVE(5),
  SIX(6);

  private static final HashMap<Integer, WorkoutsPerWeek> workoutsPerWeekMap = new HashMap<>();

  static {
    // Only 2 to 6 are keys: convert(4) gives FOUR, while convert(1) or convert(7) gives null.
    for (WorkoutsPerWeek workoutsPerWeek : values()) {
      workoutsPerWeekMap.put(workoutsPerWeek.value, workoutsPerWeek);
    }
  }

  private final int value;

  WorkoutsPerWeek(int value) {
    this.value = value;
  }

  /**
   * Returns null for a value no constant has, including null (a question not answered yet).
   */
  public static WorkoutsPerWeek convert(Integer value) {
    return workoutsPerWeekMap.get(value);
  }

  public int getValue() {
    return value;
  }
}
