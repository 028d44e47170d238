/*
 * Connects the fragment's RecyclerView field to the inflated layout for ButterKnife. The
 * constructor looks up the view by id and assigns it; unbind clears the field and the stored
 * fragment reference, and a second call throws.
 */
package com.ralnevik.workoutapp.workoutsessionexercise;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class WorkoutSessionExerciseFragment_ViewBinding implements Unbinder {
    public WorkoutSessionExerciseFragment target;

    public WorkoutSessionExerciseFragment_ViewBinding(WorkoutSessionExerciseFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView; the quoted field name
        // appears in that error.
        target.workoutSessionExerciseRecyclerView = Utils.findRequiredViewAsType(source, R.id.workout_session_exercise_recycler_view, "field 'workoutSessionExerciseRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkoutSessionExerciseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workoutSessionExerciseRecyclerView = null;
    }
}
