/*
 * Gives the exercise row model chainable setters plus the equality, hashing and validation hooks
 * that Epoxy uses to tell whether a row needs rebinding. Content fields (exercise, name, summary
 * text and the two image URLs) are compared by value, while the two listeners count only by
 * whether they are set. equals and hashCode follow that same rule, and the bind-time checks
 * compare the hash against the one recorded in addTo.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coach.viewmodel.CoachWorkoutExerciseModel.Holder;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;

/**
 * Chained setters for the exercise row's fields. Each one calls onMutation() before writing its field, and
 * new setters should keep that order.
 */
public class CoachWorkoutExerciseEpoxyModel extends CoachWorkoutExerciseModel
    implements GeneratedModel<Holder> {
  /**
   * Handler for a tap on the whole row; only whether it is null takes part in equals and hashCode.
   */
  public CoachWorkoutExerciseEpoxyModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // Returns an empty holder; its view fields are filled later, when Epoxy binds it to an
    // inflated item.
    return new Holder();
  }

  public CoachWorkoutExerciseEpoxyModel exercise(Exercise exercise) {
    onMutation();
    this.exercise = exercise;
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel exerciseName(String exerciseName) {
    onMutation();
    this.exerciseName = exerciseName;
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // Throws if a compared field changed while bind ran, by checking the hash against the one
    // recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Holder holder, int position) {
    // Catches changes made after addTo but before the first bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CoachWorkoutExerciseEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * String ids such as "exercise_7" from the controller come through here, and the base class
   * turns the key into a long id.
   */
  public CoachWorkoutExerciseEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel listener(
      CoachWorkoutExerciseModel.CoachWorkoutExerciseListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel setsAndRepsText(String setsAndRepsText) {
    onMutation();
    this.setsAndRepsText = setsAndRepsText;
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel standardResolutionUrl(String standardResolutionUrl) {
    onMutation();
    this.standardResolutionUrl = standardResolutionUrl;
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel thumbnailUrl(String thumbnailUrl) {
    onMutation();
    this.thumbnailUrl = thumbnailUrl;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CoachWorkoutExerciseEpoxyModel)) {
      return false;
    }
    // Base equality must also hold, so rows with different ids are never equal.
    if (!super.equals(o)) {
      return false;
    }

    CoachWorkoutExerciseEpoxyModel that = (CoachWorkoutExerciseEpoxyModel) o;

    if (exercise != null ? !exercise.equals(that.exercise) : that.exercise != null) {
      return false;
    }
    if (exerciseName != null ? !exerciseName.equals(that.exerciseName) : that.exerciseName != null) {
      return false;
    }
    if (setsAndRepsText != null
        ? !setsAndRepsText.equals(that.setsAndRepsText)
        : that.setsAndRepsText != null) {
      return false;
    }
    if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null) {
      return false;
    }
    if (standardResolutionUrl != null
        ? !standardResolutionUrl.equals(that.standardResolutionUrl)
        : that.standardResolutionUrl != null) {
      return false;
    }
    // Listeners compare by nullness only, so a rebuild that supplies fresh lambdas for the same
    // exercise leaves the model equal, and the row is not rebound for that reason alone.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the add-time state that handlePreBind and handlePostBind check against.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: content fields hash by value and each listener adds only 1 or 0, so a fresh
    // lambda leaves the hash as it was.
    result = 28629151 * result + (exercise != null ? exercise.hashCode() : 0);
    result = 31 * result + (exerciseName != null ? exerciseName.hashCode() : 0);
    result = 31 * result + (setsAndRepsText != null ? setsAndRepsText.hashCode() : 0);
    result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
    result = 31 * result + (standardResolutionUrl != null ? standardResolutionUrl.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_workout_exercise;
  }

  @Override
  public String toString() {
    return "CoachWorkoutExerciseModel_{"
        + "exercise="
        + exercise
        + ", exerciseName="
        + exerciseName
        + ", setsAndRepsText="
        + setsAndRepsText
        + ", thumbnailUrl="
        + thumbnailUrl
        + ", standardResolutionUrl="
        + standardResolutionUrl
        + ", listener="
        + listener
        + ", clickListener="
        + clickListener
        + "}"
        + super.toString();
  }
}
