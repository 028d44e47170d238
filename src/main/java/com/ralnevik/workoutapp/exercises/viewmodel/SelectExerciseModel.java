/*
 * Describes one exercise row in the picker list. bind() writes the name, a formatted label of the
 * primary muscles and the exercise image. It ticks the box when the exercise's id is a key of the
 * selected-exercises map and shows or hides the box by picker mode. Clicks are split: the check
 * box has its own listener, and the whole row has another.
 */
package com.ralnevik.workoutapp.exercises.viewmodel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import java.util.HashMap;
import java.util.List;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import unnamed.ExercisePickerMode;
import unnamed.WorkoutTextFormatter;

public abstract class SelectExerciseModel extends EpoxyModelWithHolder<SelectExerciseModel.Holder> {

    public String exerciseName;

    public List<Muscle> primaryMuscles;

    public String thumbnailUrl;

    public String standardResolutionUrl;

    /**
     * Keyed by exercise id; bind() reads only whether the current exercise's id is present.
     */
    public HashMap<String, Exercise> selectedExercises;

    public Exercise exercise;

    public ExercisePickerMode mode;

    public View.OnClickListener checkBoxClickListener;

    public View.OnClickListener exerciseClickListener;

    @Override
    public void bind(Holder holder) {
        holder.exerciseNameTextView.setText(exerciseName);
        holder.mainMuscleWorkedTextView.setText(WorkoutTextFormatter.muscleListLabel(holder.getContext(), primaryMuscles));

        holder.exerciseImageView.setExercise(exercise);
        // Both selectedExercises and exercise must be set before binding. The tick is recomputed
        // on every bind, so a recycled row never keeps a stale state.
        holder.checkBox.setChecked(selectedExercises.containsKey(exercise.getId()));
        holder.checkBox.setOnClickListener(checkBoxClickListener);
        // The checkbox is hidden in VIEW mode and shown in every other mode, so a recycled row
        // always gets the visibility for its own mode.
        if (mode == ExercisePickerMode.VIEW) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // The row click goes to exerciseClickListener, separate from the check box's own listener.
        holder.getItemView().setOnClickListener(exerciseClickListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.exercise_name_text_view)
        TextView exerciseNameTextView;

        @BindView(R.id.main_muscle_worked_text_view)
        TextView mainMuscleWorkedTextView;

        @BindView(R.id.exercise_image_view)
        ExerciseImageView exerciseImageView;

        @BindView(R.id.check_box)
        CheckBox checkBox;
    }

}
