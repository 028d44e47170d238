package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.View;

import com.airbnb.epoxy.d;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;

import unnamed.EpoxyModelProvider;
import unnamed.ModelController;

/**
 * Chained setters for the exercise row's fields. Each one calls y() before writing its field, and
 * new setters should keep that order.
 */
public class CoachWorkoutExerciseEpoxyModel extends CoachWorkoutExerciseModel
    implements EpoxyModelProvider<Holder> {
  public CoachWorkoutExerciseEpoxyModel clickListener(View.OnClickListener clickListener) {
    y();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public Holder J() {
    return new Holder();
  }

  public CoachWorkoutExerciseEpoxyModel exercise(Exercise exercise) {
    y();
    this.exercise = exercise;
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel exerciseName(String exerciseName) {
    y();
    this.exerciseName = exerciseName;
    return this;
  }

  @Override
  public void validateBoundModel(Holder holder, int position) {
    F("The model was changed during the bind call.", position);
  }

  @Override
  public void validateBindAfterAdd(ModelController controller, Holder holder, int position) {
    F("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CoachWorkoutExerciseEpoxyModel s(long id) {
    super.s(id);
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel id(CharSequence key) {
    super.t(key);
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel listener(
      CoachWorkoutExerciseModel.CoachWorkoutExerciseListener listener) {
    y();
    this.listener = listener;
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel setsAndRepsText(String setsAndRepsText) {
    y();
    this.setsAndRepsText = setsAndRepsText;
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel standardResolutionUrl(String standardResolutionUrl) {
    y();
    this.standardResolutionUrl = standardResolutionUrl;
    return this;
  }

  public CoachWorkoutExerciseEpoxyModel thumbnailUrl(String thumbnailUrl) {
    y();
    this.thumbnailUrl = thumbnailUrl;
    return this;
  }

  @Override
  public void E(Holder holder) {
    super.E(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CoachWorkoutExerciseEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    CoachWorkoutExerciseEpoxyModel that = (CoachWorkoutExerciseEpoxyModel) o;

    // Content fields are compared by value: the exercise, its name, the sets-and-reps text and
    // both image URLs.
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
    // Both listeners count only by whether they are set. Two models that differ only in listener
    // objects are equal, so a change carried only inside a listener does not make the models
    // differ.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public void f(d controller) {
    super.f(controller);
    g(controller);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (exercise != null ? exercise.hashCode() : 0);
    result = 31 * result + (exerciseName != null ? exerciseName.hashCode() : 0);
    result = 31 * result + (setsAndRepsText != null ? setsAndRepsText.hashCode() : 0);
    result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
    result = 31 * result + (standardResolutionUrl != null ? standardResolutionUrl.hashCode() : 0);
    // Mirrors equals: only the presence of each listener enters the hash, never its identity.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int l() {
    return R.layout.item_coach_workout_exercise;
  }

  @Override
  public String toString() {
    // The label drops "Epoxy" and uses the base model's name with a trailing underscore.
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
