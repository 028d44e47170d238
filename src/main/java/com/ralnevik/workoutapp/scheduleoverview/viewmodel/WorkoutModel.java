/*
 * Abstract list item model for one workout in a schedule: bind formats the day number, shows the
 * name and a pluralised exercise count, toggles the lock icon and attaches the click listener.
 */
package com.ralnevik.workoutapp.scheduleoverview.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class WorkoutModel extends EpoxyModelWithHolder<WorkoutModel.Holder> {

    public int workoutPosition;
    public String workoutName;
    public int numberOfExercises;
    public boolean locked;
    public View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        holder.dayTextView.setText(holder.getContext().getString(R.string.workout_day, workoutPosition));
        holder.workoutNameTextView.setText(workoutName);
        holder.numberOfExercisesTextView.setText(
                holder.getContext().getResources().getQuantityString(R.plurals.number_of_exercises, numberOfExercises, numberOfExercises));
        // GONE frees the icon's space when unlocked instead of leaving a blank gap.
        holder.lockImageView.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.getItemView().setOnClickListener(clickListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.day_text_view) TextView dayTextView;
        @BindView(R.id.workout_name_text_view) TextView workoutNameTextView;
        @BindView(R.id.number_of_exercises_text_view) TextView numberOfExercisesTextView;
        @BindView(R.id.lock_image_view) ImageView lockImageView;
    }

}
