/*
 * Wraps a Muscle so a spinner can hold it and ask for its text; getString passes the wrapped
 * Muscle and the caller's Context to WorkoutTextFormatter.muscleLabel on every call and keeps no
 * result.
 */
package com.ralnevik.workoutapp.exercises.viewmodel;

import android.content.Context;

import com.ralnevik.workoutapp.common.domain.model.Muscle;

import unnamed.WorkoutTextFormatter;

/**
 * One muscle of the muscle spinner (MusclesAdapter), written with its display name.
 */
public class MuscleViewModel {

    private final Muscle muscle;

    public MuscleViewModel(Muscle muscle) {
        this.muscle = muscle;
    }

    public Muscle getMuscle() {
        return muscle;
    }

    public String getString(Context context) {
        return WorkoutTextFormatter.muscleLabel(context, muscle);
    }
}
