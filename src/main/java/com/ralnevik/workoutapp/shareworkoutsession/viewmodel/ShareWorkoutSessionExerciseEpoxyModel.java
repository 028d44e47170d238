/*
 * Carries one exercise row's display values for the share screen: two image URLs, the exercise
 * name, the completed-set count and a custom flag. ShareWorkoutSessionExerciseModel's bind reads
 * these fields. Callers chain the setters and then call addTo to put the model into a controller,
 * after which the fields must stay fixed. Each setter calls onMutation before writing. addTo and
 * the pre- and post-bind hooks let Epoxy compare the hashCode recorded when the model was added
 * with the one seen at binding, so hashCode and equals must cover every field that bind uses.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ShareWorkoutSessionExerciseEpoxyModel extends ShareWorkoutSessionExerciseModel implements GeneratedModel<ShareWorkoutSessionExerciseModel.Holder> {

  @Override
  public ShareWorkoutSessionExerciseModel.Holder createNewHolder(ViewParent parent) {
    return new ShareWorkoutSessionExerciseModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_share_workout_session_exercise;
  }

  /**
   * Fails through Epoxy when the hash differs from the one recorded in addTo, that is, when a
   * setter ran after the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final ShareWorkoutSessionExerciseModel.Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ShareWorkoutSessionExerciseModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Registration must happen first; addWithDebugValidation then records the state that
   * handlePreBind and handlePostBind check against.
   */
  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ShareWorkoutSessionExerciseModel.Holder holder) {
    super.unbind(holder);
  }

  /**
   * onMutation runs before the write, so if Epoxy rejects a change to an already added model, the
   * field keeps its old value.
   */
  public ShareWorkoutSessionExerciseEpoxyModel setThumbnailUrl(String thumbnailUrl) {
    onMutation();
    this.thumbnailUrl = thumbnailUrl;
    return this;
  }

  public ShareWorkoutSessionExerciseEpoxyModel setStandardResolutionUrl(
      String standardResolutionUrl) {
    onMutation();
    this.standardResolutionUrl = standardResolutionUrl;
    return this;
  }

  public ShareWorkoutSessionExerciseEpoxyModel setExerciseName(String exerciseName) {
    onMutation();
    this.exerciseName = exerciseName;
    return this;
  }

  public ShareWorkoutSessionExerciseEpoxyModel setNumberOfSets(int numberOfSets) {
    onMutation();
    this.numberOfSets = numberOfSets;
    return this;
  }

  public ShareWorkoutSessionExerciseEpoxyModel setCustom(boolean custom) {
    onMutation();
    this.custom = custom;
    return this;
  }

  @Override
  public ShareWorkoutSessionExerciseEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy turns the text into the model's long id, so two models built from the same text get the
   * same id and are treated as the same row when diffing.
   */
  public ShareWorkoutSessionExerciseEpoxyModel setStringId(CharSequence value) {
    super.id(value);
    return this;
  }

  /**
   * Epoxy's diffing uses this to decide whether a row with the same id must be rebound. Strings
   * are compared null-safely, and numberOfSets and custom are compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShareWorkoutSessionExerciseEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShareWorkoutSessionExerciseEpoxyModel that = (ShareWorkoutSessionExerciseEpoxyModel) o;
    if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null) {
      return false;
    }
    if (standardResolutionUrl != null ? !standardResolutionUrl.equals(that.standardResolutionUrl) : that.standardResolutionUrl != null) {
      return false;
    }
    if (exerciseName != null ? !exerciseName.equals(that.exerciseName) : that.exerciseName != null) {
      return false;
    }
    if (numberOfSets != that.numberOfSets) {
      return false;
    }
    if (custom != that.custom) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in order as result = 31 * (result + fieldHash), with a null string
    // counting as 0. custom adds 1 or 0 in the last step with no further multiply, so, all else
    // equal, custom = true hashes exactly one higher than custom = false.
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0));
    result = 31 * (result + (standardResolutionUrl != null ? standardResolutionUrl.hashCode() : 0));
    result = 31 * (result + (exerciseName != null ? exerciseName.hashCode() : 0));
    result = 31 * (result + numberOfSets);
    result = result + (custom ? 1 : 0);
    return result;
  }

  /**
   * Used for logging and exception messages; the base class text is appended after the braces.
   */
  @Override
  public String toString() {
    return "ShareWorkoutSessionExerciseModel_{"
        + "thumbnailUrl=" + thumbnailUrl
        + ", standardResolutionUrl=" + standardResolutionUrl
        + ", exerciseName=" + exerciseName
        + ", sets=" + numberOfSets
        + ", custom=" + custom
        + "}"
        + super.toString();
  }
}
