/*
 * Holds one bar of the weekly histogram: the week-start timestamp used as a key by the presenter
 * and the number of completed workouts counted in that week.
 */
package com.ralnevik.workoutapp.statistics;

public class WorkoutWeek {
    private final long timestamp;
    private final int numberOfWorkouts;

    public WorkoutWeek(long timestamp, int numberOfWorkouts) {
        this.timestamp = timestamp;
        this.numberOfWorkouts = numberOfWorkouts;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getNumberOfWorkouts() {
        return numberOfWorkouts;
    }
}
