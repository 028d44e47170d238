/*
 * Holds two int positions, one for the coach week and one for the coach workout, set once in the
 * constructor and never changed; no range is checked, so any int is kept.
 */
package com.ralnevik.workoutapp.common.domain.model;

public class CoachPositionData {

  private final int currentCoachWeekPosition;
  private final int currentCoachWorkoutPosition;

  public CoachPositionData(int currentCoachWeekPosition, int currentCoachWorkoutPosition) {
    this.currentCoachWeekPosition = currentCoachWeekPosition;
    this.currentCoachWorkoutPosition = currentCoachWorkoutPosition;
  }

  public int getCurrentCoachWeekPosition() {
    return currentCoachWeekPosition;
  }

  public int getCurrentCoachWorkoutPosition() {
    return currentCoachWorkoutPosition;
  }
}
