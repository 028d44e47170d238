/*
 * Fills one exercise row of the shared session from public fields that
 * ShareWorkoutSessionExerciseEpoxyModel sets. bind passes the name, both image URLs and the custom
 * flag to the image view. It then writes the name and a pluralized set count to the two text
 * views.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class ShareWorkoutSessionExerciseModel extends EpoxyModelWithHolder<ShareWorkoutSessionExerciseModel.Holder> {

    public String thumbnailUrl;
    public String standardResolutionUrl;
    public String exerciseName;
    public int numberOfSets;
    public boolean custom;

    @Override
    public void bind(Holder holder) {
        holder.exerciseImageView.setImageUrls(exerciseName, thumbnailUrl, standardResolutionUrl, custom);
        holder.exerciseNameTextView.setText(exerciseName);
        // numberOfSets is passed twice: first to choose the plural form for the current locale,
        // then as the format argument. For example, 1 can select a singular form and 3 a plural
        // one.
        holder.setsTextView.setText(holder.getContext().getResources().getQuantityString(R.plurals.number_of_sets, numberOfSets, numberOfSets));
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.exercise_image_view)
        ExerciseImageView exerciseImageView;
        @BindView(R.id.exercise_name_text_view)
        TextView exerciseNameTextView;
        @BindView(R.id.sets_text_view)
        TextView setsTextView;
    }

}
