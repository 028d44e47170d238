/*
 * Builds the exercise list for one coached workout: a top spacer, a summary card when the
 * workout's session is complete, then a row and a spacer for each exercise, with superset members
 * listed one by one. The three setters only store state, so callers set the workout, unit and
 * listener and then request a build, as the week model's bind does. Taps on the summary card or on
 * a row are forwarded to the CoachWorkoutListener.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.List;

import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;
import unnamed.WorkoutTextFormatter;

public class CoachWorkoutController extends EpoxyController {
  public interface CoachWorkoutListener {
    void onSessionClicked(WorkoutSession workoutSession);

    void onExerciseClicked(WorkoutExercise workoutExercise);

    void onExerciseSettingsClicked(WorkoutExercise workoutExercise);
  }

  PaddingModel topPaddingModel;

  private Context context;
  private MeasurementUnit weightUnit;
  private CoachWorkout coachWorkout;
  private CoachWorkoutListener listener;

  public CoachWorkoutController(Context context) {
    this.context = context;
  }

  @Override
  public void buildModels() {
    // Requires setCoachWorkout to have been called first; with no workout set, the session lookup
    // below throws.
    new PaddingModel().setId("top_padding").setSpacing(EpoxyModelBase.SpacingValue.XSMALL).addTo(this);

    // A session still in progress gets no summary card here; only a completed one does.
    if (coachWorkout.getWorkoutSession() != null) {
      if (coachWorkout.getWorkoutSession().isComplete()) {
        // add summary of past workout
        new CoachWorkoutSessionModelBuilder()
            .setId(coachWorkout.getWorkoutSession().getId())
            .setStartDate(coachWorkout.getWorkoutSession().getStartDate())
            .setEndDate(coachWorkout.getWorkoutSession().getEndDate())
            .setSetsCompleted(coachWorkout.getWorkoutSession().getSetsCompleted())
            .setVolume(coachWorkout.getWorkoutSession().getVolume(weightUnit))
            .setWeightUnit(weightUnit)
            .setViewSummaryClickListener(
                v -> {
                  // The listener and the workout are read when tapped, so a later setListener or
                  // setCoachWorkout applies without a rebuild.
                  listener.onSessionClicked(coachWorkout.getWorkoutSession());
                })
            .addTo(this);

        new PaddingModel()
            .setId(coachWorkout.getWorkoutSession().getId() + "_padding")
            .setSpacing(EpoxyModelBase.SpacingValue.XSMALL)
            .addTo(this);
      }
    }

    // Supersets are flattened, each member becoming its own row in the superset's place, and
    // entries of any other type are skipped. For [A, superset(B, C)] the rows come out as A, B, C,
    // each followed by a spacer.
    List<WorkoutExercise> workoutExercises = coachWorkout.getWorkout().getExerciseList();

    for (WorkoutExercise exercise : workoutExercises) {
      if (exercise.getType() == ExerciseType.EXERCISE) {
        addCoachWorkoutExerciseModel(exercise);
      } else if (exercise.getType() == ExerciseType.SUPERSET) {
        List<WorkoutExercise> supersetExercises = exercise.getSupersetExercises();

        for (WorkoutExercise supersetExercise : supersetExercises) {
          addCoachWorkoutExerciseModel(supersetExercise);
        }
      }
    }
  }

  /**
   * Adds one exercise row whose id is "exercise_" plus the exercise id, and a spacer whose id adds
   * "_padding" to that. Ids must stay unique across the whole list.
   */
  private void addCoachWorkoutExerciseModel(WorkoutExercise workoutExercise) {
    new CoachWorkoutExerciseEpoxyModel()
        .id("exercise_" + workoutExercise.getId())
        .exercise(workoutExercise.getExercise())
        .exerciseName(workoutExercise.getExercise().getName())
        .setsAndRepsText(WorkoutTextFormatter.workoutExerciseSummary(context, workoutExercise))
        .thumbnailUrl(workoutExercise.getExercise().getThumbnailUrl())
        .standardResolutionUrl(workoutExercise.getExercise().getStandardResolutionUrl())
        .listener(
            () -> {
              // The settings tap and the row tap go to different listener methods with the same
              // exercise, which is captured per row at build time.
              listener.onExerciseSettingsClicked(workoutExercise);
            })
        .clickListener(
            v -> {
              listener.onExerciseClicked(workoutExercise);
            })
        .addTo(this);

    new PaddingModel()
        .setId("exercise_" + workoutExercise.getId() + "_padding")
        .setSpacing(EpoxyModelBase.SpacingValue.XSMALL)
        .addTo(this);
  }

  /**
   * Read at build time when the summary card's volume is computed.
   */
  public void setWeightUnit(MeasurementUnit weightUnit) {
    this.weightUnit = weightUnit;
  }

  public void setCoachWorkout(CoachWorkout coachWorkout) {
    this.coachWorkout = coachWorkout;
  }

  public void setListener(CoachWorkoutListener listener) {
    this.listener = listener;
  }
}
