/*
 * Describes one exercise row in the schedule editor. Its public fields hold the row's display
 * data, and bind copies them into the views that the Holder's @BindView fields receive from
 * EditExerciseModel$Holder_ViewBinding.
 */
package com.ralnevik.workoutapp.editschedule.viewmodel;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class EditExerciseModel extends EpoxyModelWithHolder<EditExerciseModel.Holder> {
    public String exerciseName;
    public String setsAndRepsText;
    public String thumbnailUrl;
    public String standardResolutionUrl;
    public boolean custom;

    @Override
    public void bind(final Holder holder) {
        // The image view gets the exercise name and the custom flag as well as both URLs, so all
        // four fields must be set before binding.
        holder.exerciseImageView.setImageUrls(exerciseName, thumbnailUrl, standardResolutionUrl, custom);
        holder.exerciseNameTextView.setText(exerciseName);
        holder.setsAndRepsTextView.setText(setsAndRepsText);
    }

    /**
     * popupMenuButton is bound here, but bind never reads or sets it.
     */
    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.exercise_image_view) ExerciseImageView exerciseImageView;
        @BindView(R.id.exercise_name_text_view) TextView exerciseNameTextView;
        @BindView(R.id.sets_and_reps_text_view) TextView setsAndRepsTextView;
        @BindView(R.id.popup_menu_button) ImageButton popupMenuButton;
    }
}
