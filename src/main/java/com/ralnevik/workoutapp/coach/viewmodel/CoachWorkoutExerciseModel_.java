package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.data.model.Exercise;

/**
 * Generated model; do not edit directly.
 */
public class CoachWorkoutExerciseModel_ extends CoachWorkoutExerciseModel
    implements GeneratedModel<CoachWorkoutExerciseModel.Holder> {
  private OnModelBoundListener<CoachWorkoutExerciseModel_, CoachWorkoutExerciseModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CoachWorkoutExerciseModel_, CoachWorkoutExerciseModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CoachWorkoutExerciseModel_, CoachWorkoutExerciseModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CoachWorkoutExerciseModel_, CoachWorkoutExerciseModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      CoachWorkoutExerciseModel.Holder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CoachWorkoutExerciseModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CoachWorkoutExerciseModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public CoachWorkoutExerciseModel_ exercise(Exercise exercise) {
    onMutation();
    this.exercise = exercise;
    return this;
  }

  public CoachWorkoutExerciseModel_ exerciseName(String exerciseName) {
    onMutation();
    this.exerciseName = exerciseName;
    return this;
  }

  public CoachWorkoutExerciseModel_ setsAndRepsText(String setsAndRepsText) {
    onMutation();
    this.setsAndRepsText = setsAndRepsText;
    return this;
  }

  public CoachWorkoutExerciseModel_ thumbnailUrl(String thumbnailUrl) {
    onMutation();
    this.thumbnailUrl = thumbnailUrl;
    return this;
  }

  public CoachWorkoutExerciseModel_ standardResolutionUrl(String standardResolutionUrl) {
    onMutation();
    this.standardResolutionUrl = standardResolutionUrl;
    return this;
  }

  public CoachWorkoutExerciseModel_ listener(CoachWorkoutExerciseModel.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public CoachWorkoutExerciseModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public CoachWorkoutExerciseModel_ id(long id) {
    super.id(id);
    return this;
  }

  public CoachWorkoutExerciseModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected CoachWorkoutExerciseModel.Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CoachWorkoutExerciseModel_)) return false;
    if (!super.equals(o)) return false;
    CoachWorkoutExerciseModel_ that = (CoachWorkoutExerciseModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (exercise != null ? !exercise.equals(that.exercise) : that.exercise != null) return false;
    if (exerciseName != null ? !exerciseName.equals(that.exerciseName) : that.exerciseName != null) return false;
    if (setsAndRepsText != null ? !setsAndRepsText.equals(that.setsAndRepsText) : that.setsAndRepsText != null) return false;
    if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null) return false;
    if (standardResolutionUrl != null ? !standardResolutionUrl.equals(that.standardResolutionUrl) : that.standardResolutionUrl != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (exercise != null ? exercise.hashCode() : 0);
    result = 31 * result + (exerciseName != null ? exerciseName.hashCode() : 0);
    result = 31 * result + (setsAndRepsText != null ? setsAndRepsText.hashCode() : 0);
    result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
    result = 31 * result + (standardResolutionUrl != null ? standardResolutionUrl.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CoachWorkoutExerciseModel_{" +
        "exercise=" + exercise +
        ", exerciseName=" + exerciseName +
        ", setsAndRepsText=" + setsAndRepsText +
        ", thumbnailUrl=" + thumbnailUrl +
        ", standardResolutionUrl=" + standardResolutionUrl +
        ", listener=" + listener +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coach_workout_exercise;
  }
}
