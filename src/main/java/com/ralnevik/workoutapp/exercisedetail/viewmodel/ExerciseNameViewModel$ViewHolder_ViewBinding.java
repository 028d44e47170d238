/*
 * Attaches the single name text view of an exercise name item to its view holder by id, and
 * detaches it on unbind, which throws if called a second time.
 */
package com.ralnevik.workoutapp.exercisedetail.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class ExerciseNameViewModel$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is null after unbind, and that null is how a repeated unbind is
     * detected.
     */
    private ExerciseNameViewModel.ViewHolder target;

    public ExerciseNameViewModel$ViewHolder_ViewBinding(ExerciseNameViewModel.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.exerciseNameTextView = Utils.findRequiredViewAsType(view, R.id.exercise_name_text_view, "field 'exerciseNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ExerciseNameViewModel.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exerciseNameTextView = null;
    }
}
