/*
 * List model for a superset card in the session summary. bind clears the card's container and
 * fills it with a bold name line for each member exercise, followed by one line for each of that
 * exercise's logged sets. These lines are plain TextViews created in code on every bind;
 * ViewHolder holds only the container.
 */
package com.ralnevik.workoutapp.workoutsessionsummary.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import unnamed.WorkoutTextFormatter;

/**
 * A superset in the session summary: each of its exercises with the sets logged for it.
 */
public class SupersetViewModel extends ViewModel<SupersetViewModel.ViewHolder> {

    public final WorkoutSessionExercise superset;

    public SupersetViewModel(WorkoutSessionExercise superset) {
        this.superset = superset;
    }

    public static ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_session_summary_superset, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_workout_session_summary_superset;
    }

    @Override
    public void bind(ViewHolder holder) {
        Context context = holder.itemView.getContext();
        // The holder may have shown another superset before, so its old lines must be removed or
        // they would pile up.
        holder.exerciseListLayout.removeAllViews();
        for (WorkoutSessionExercise exercise : superset.getSupersetExercises()) {
            TextView nameTextView = new TextView(context);
            // An exercise with no linked exercise still gets a name line, left blank, so its sets
            // stay grouped under it.
            nameTextView.setText(exercise.getExercise() == null ? "" : exercise.getExercise().getName());
            nameTextView.setTypeface(null, Typeface.BOLD);
            holder.exerciseListLayout.addView(nameTextView);

            for (WorkoutSessionSet set : exercise.getWorkoutSessionSets()) {
                TextView setTextView = new TextView(context);
                // Each set line joins the label for the set's number and the formatted set
                // summary, separated by two spaces.
                setTextView.setText(context.getString(R.string.set_number, set.getSet()) + "  " + WorkoutTextFormatter.setSummary(context, set));
                // Unfinished sets are drawn at half opacity and complete ones at full opacity.
                setTextView.setAlpha(set.isComplete() ? 1f : 0.5f);
                holder.exerciseListLayout.addView(setTextView);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout exerciseListLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            exerciseListLayout = itemView.findViewById(R.id.exercise_list_layout);
        }
    }
}
