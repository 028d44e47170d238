/*
 * Immutable pair of indexes, a week in a coach schedule and a workout within that week, passed to
 * the view as the position to show.
 */
package com.ralnevik.workoutapp.coach;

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
