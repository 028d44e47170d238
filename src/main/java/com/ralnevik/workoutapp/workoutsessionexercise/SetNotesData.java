/*
 * Immutable pair of note text and the session set it belongs to, handed to the presenter's
 * saveSetNotes.
 */
package com.ralnevik.workoutapp.workoutsessionexercise;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

public class SetNotesData {

    private final String notes;
    private final WorkoutSessionSet workoutSessionSet;

    public SetNotesData(String notes, WorkoutSessionSet workoutSessionSet) {
        this.notes = notes;
        this.workoutSessionSet = workoutSessionSet;
    }

    public String getNotes() {
        return notes;
    }

    public WorkoutSessionSet getWorkoutSessionSet() {
        return workoutSessionSet;
    }

}
