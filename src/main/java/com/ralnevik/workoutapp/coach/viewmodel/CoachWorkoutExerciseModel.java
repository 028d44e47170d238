/*
 * Epoxy model for one exercise row of the selected coach day. ButterKnife fills the holder's views
 * through the @BindView fields. bind copies the model's strings and URLs into those views and
 * wires the two taps: the row goes to a plain View.OnClickListener and the settings button to
 * CoachWorkoutExerciseListener.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * One exercise of the selected coach day: image, name, sets and reps; the row opens the exercise
 * and its button the exercise's settings.
 */
public abstract class CoachWorkoutExerciseModel
    extends EpoxyModelWithHolder<CoachWorkoutExerciseModel.Holder> {
  /**
   * The callback takes no argument, so each row needs its own listener instance to tell which
   * exercise was tapped.
   */
  public interface CoachWorkoutExerciseListener {
    void onSettingsClicked();
  }

  public Exercise exercise;
  public String exerciseName;
  public String setsAndRepsText;
  public String thumbnailUrl;
  public String standardResolutionUrl;
  public CoachWorkoutExerciseListener listener;
  public View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    // exercise is used only for its custom flag here, but it must be set because bind dereferences
    // it. The name and both URLs go to the image view as given.
    holder.exerciseImageView.setImageUrls(
        exerciseName, thumbnailUrl, standardResolutionUrl, exercise.isCustom());
    holder.exerciseNameTextView.setText(exerciseName);
    holder.setsAndRepsTextView.setText(setsAndRepsText);
    holder.getItemView().setOnClickListener(clickListener);
    // The lambda reads the listener field at tap time, not when the row is bound.
    holder.settingsButton.setOnClickListener(v -> listener.onSettingsClicked());
  }

  public static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.exercise_image_view) ExerciseImageView exerciseImageView;
    @BindView(R.id.exercise_name_text_view) TextView exerciseNameTextView;
    @BindView(R.id.sets_and_reps_text_view) TextView setsAndRepsTextView;
    @BindView(R.id.settings_button) ImageButton settingsButton;
  }
}
