/*
 * Describes the list row shown when no exercise matches: bind() sets the message from the current
 * query and attaches the create button's click handler to the views the holder supplies.
 */
package com.ralnevik.workoutapp.exercises.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class CreateExerciseModel extends EpoxyModelWithHolder<CreateExerciseModel.Holder> {

    public String query;

    public View.OnClickListener createExerciseClickListener;

    @Override
    public void bind(Holder holder) {
        // An empty query is handled like a null one and shows the generic text. A non-empty query
        // such as "squat" is passed as the format argument of the not-found string.
        if (query != null && !query.isEmpty()) {
            holder.exerciseNotFoundTextView.setText(holder.getContext().getString(R.string.exercise_not_found, query));
        } else {
            holder.exerciseNotFoundTextView.setText(holder.getContext().getString(R.string.no_exercises_found));
        }

        // A null listener clears any handler left on a recycled row.
        holder.createExerciseButton.setOnClickListener(createExerciseClickListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.exercise_not_found_text_view)
        TextView exerciseNotFoundTextView;

        @BindView(R.id.create_exercise_button)
        Button createExerciseButton;
    }

}
