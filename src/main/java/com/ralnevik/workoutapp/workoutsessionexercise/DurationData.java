/*
 * Immutable pair of a duration and the session set it belongs to, passed to the presenter's
 * saveDuration so the value arrives with its target set.
 */
package com.ralnevik.workoutapp.workoutsessionexercise;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

public class DurationData {

    private final Long duration;
    private final WorkoutSessionSet workoutSessionSet;

    public DurationData(Long duration, WorkoutSessionSet workoutSessionSet) {
        this.duration = duration;
        this.workoutSessionSet = workoutSessionSet;
    }

    public Long getDuration() {
        return duration;
    }

    public WorkoutSessionSet getWorkoutSessionSet() {
        return workoutSessionSet;
    }
}
