/*
 * Immutable holder for a set's entered values and the set they belong to, used by the presenter's
 * saveWorkoutSessionSet.
 */
package com.ralnevik.workoutapp.workoutsessionexercise;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

public class SetData {

    private final Float weight;
    private final Integer reps;
    private final Float distance;
    private final WorkoutSessionSet workoutSessionSet;

    /**
     * For weight-and-reps sets; distance is left null.
     */
    public SetData(Float weight, Integer reps, WorkoutSessionSet workoutSessionSet) {
        this.weight = weight;
        this.reps = reps;
        this.distance = null;
        this.workoutSessionSet = workoutSessionSet;
    }

    /**
     * For distance sets; weight and reps are left null, so a reader can tell the two kinds apart
     * by which fields are null.
     */
    public SetData(Float distance, WorkoutSessionSet workoutSessionSet) {
        this.weight = null;
        this.reps = null;
        this.distance = distance;
        this.workoutSessionSet = workoutSessionSet;
    }

    public Float getWeight() {
        return weight;
    }

    public Integer getReps() {
        return reps;
    }

    public Float getDistance() { return distance; }

    public WorkoutSessionSet getWorkoutSessionSet() {
        return workoutSessionSet;
    }
}
