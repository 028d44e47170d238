/*
 * Holds one Epoxy list row that shows an exercise before and after a replacement: name, thumbnail
 * URL, standard-resolution URL and custom flag for each side, plus a checked state and a checkbox
 * click listener. Callers chain the setters to fill a model, then add it to an EpoxyController.
 * Each setter calls onMutation before writing, so Epoxy can flag a change made after the model was
 * added. The pre- and post-bind hooks catch changes made between adding and binding, and during
 * binding. equals and hashCode cover every field, so Epoxy's diffing rebinds a row only when
 * something it shows has changed.
 */
package com.ralnevik.workoutapp.workoutsessionchanges.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ExerciseReplacedModel extends ExerciseReplaceModel
    implements GeneratedModel<ExerciseReplaceModel.Holder> {

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      ExerciseReplaceModel.Holder object, final int position) {
    // Runs before the holder is bound. Any setter call made after addTo and before this point
    // makes the validation fail with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ExerciseReplaceModel.Holder object, final int position) {
    // Runs again after binding, to catch fields changed inside the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public ExerciseReplaceModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used. The new holder starts empty and gets its views when Epoxy binds it.
    return new ExerciseReplaceModel.Holder();
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Runs after super.addTo, so the debug validation works on the model once it is registered
    // with the controller.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void unbind(ExerciseReplaceModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_exercise_replace;
  }

  public ExerciseReplacedModel setOriginalName(String fromExerciseName) {
    // onMutation comes before the assignment, so a model already added to a controller is flagged
    // before it changes. Every setter returns this so calls can be chained.
    onMutation();
    this.fromExerciseName = fromExerciseName;
    return this;
  }

  public ExerciseReplacedModel setOriginalThumbnailUrl(String fromThumbnailUrl) {
    onMutation();
    this.fromThumbnailUrl = fromThumbnailUrl;
    return this;
  }

  public ExerciseReplacedModel setOriginalStandardResolutionUrl(String fromStandardResolutionUrl) {
    onMutation();
    this.fromStandardResolutionUrl = fromStandardResolutionUrl;
    return this;
  }

  public ExerciseReplacedModel setOriginalCustom(boolean fromCustom) {
    onMutation();
    this.fromCustom = fromCustom;
    return this;
  }

  public ExerciseReplacedModel setReplacementName(String toExerciseName) {
    onMutation();
    this.toExerciseName = toExerciseName;
    return this;
  }

  public ExerciseReplacedModel setReplacementThumbnailUrl(String toThumbnailUrl) {
    onMutation();
    this.toThumbnailUrl = toThumbnailUrl;
    return this;
  }

  public ExerciseReplacedModel setReplacementStandardResolutionUrl(String toStandardResolutionUrl) {
    onMutation();
    this.toStandardResolutionUrl = toStandardResolutionUrl;
    return this;
  }

  public ExerciseReplacedModel setReplacementCustom(boolean toCustom) {
    onMutation();
    this.toCustom = toCustom;
    return this;
  }

  /**
   * Writes the selected field, which equals, hashCode and toString all include.
   */
  public ExerciseReplacedModel setChecked(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  /**
   * Only whether this is null counts toward equality, so passing a new listener on each rebuild
   * does not count as a change.
   */
  public ExerciseReplacedModel setClickListener(
      View.OnClickListener checkBoxClickListener) {
    onMutation();
    this.checkBoxClickListener = checkBoxClickListener;
    return this;
  }

  @Override
  public ExerciseReplacedModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses Epoxy's CharSequence id overload, which turns the key into the model's long id, instead
   * of taking a numeric id.
   */
  public ExerciseReplacedModel setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Superclass state is checked first, then each field in declaration order. The object fields are
   * compared null-safely: two nulls are equal, and null never equals a value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExerciseReplacedModel)) return false;
    if (!super.equals(o)) return false;
    ExerciseReplacedModel that = (ExerciseReplacedModel) o;
    if (fromExerciseName != null ? !fromExerciseName.equals(that.fromExerciseName) : that.fromExerciseName != null) {
      return false;
    }
    if (fromThumbnailUrl != null ? !fromThumbnailUrl.equals(that.fromThumbnailUrl) : that.fromThumbnailUrl != null) {
      return false;
    }
    if (fromStandardResolutionUrl != null ? !fromStandardResolutionUrl.equals(that.fromStandardResolutionUrl) : that.fromStandardResolutionUrl != null) {
      return false;
    }
    if (fromCustom != that.fromCustom) {
      return false;
    }
    if (toExerciseName != null ? !toExerciseName.equals(that.toExerciseName) : that.toExerciseName != null) {
      return false;
    }
    if (toThumbnailUrl != null ? !toThumbnailUrl.equals(that.toThumbnailUrl) : that.toThumbnailUrl != null) {
      return false;
    }
    if (toStandardResolutionUrl != null ? !toStandardResolutionUrl.equals(that.toStandardResolutionUrl) : that.toStandardResolutionUrl != null) {
      return false;
    }
    if (toCustom != that.toCustom) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    // Only the presence of a listener is compared, so two models that differ only in their
    // listener instance are equal.
    if ((checkBoxClickListener == null) != (that.checkBoxClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 = 31^4
    int result = super.hashCode() * 923521;
    // Each field is folded in as result = 31 * result + fieldHash, and null strings add 0. Fields
    // that equals treats as equal therefore give equal hashes.
    result = 31 * result + (fromExerciseName != null ? fromExerciseName.hashCode() : 0);
    result = 31 * result + (fromThumbnailUrl != null ? fromThumbnailUrl.hashCode() : 0);
    result = 31 * result + (fromStandardResolutionUrl != null ? fromStandardResolutionUrl.hashCode() : 0);
    result = 31 * result + (fromCustom ? 1 : 0);
    result = 31 * result + (toExerciseName != null ? toExerciseName.hashCode() : 0);
    result = 31 * result + (toThumbnailUrl != null ? toThumbnailUrl.hashCode() : 0);
    result = 31 * result + (toStandardResolutionUrl != null ? toStandardResolutionUrl.hashCode() : 0);
    result = 31 * result + (toCustom ? 1 : 0);
    // Each boolean adds 1 or 0. For example, selected = true after a partial result r gives 31r +
    // 1.
    result = 31 * result + (selected ? 1 : 0);
    // The listener adds only 1 or 0, matching equals, which looks only at whether it is null.
    result = 31 * result + (checkBoxClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every field in order, followed by the superclass string. Useful in the validation
    // messages and in logs.
    return "ExerciseReplaceModel_{"
        + "fromExerciseName=" + fromExerciseName
        + ", fromThumbnailUrl=" + fromThumbnailUrl
        + ", fromStandardResolutionUrl=" + fromStandardResolutionUrl
        + ", fromCustom=" + fromCustom
        + ", toExerciseName=" + toExerciseName
        + ", toThumbnailUrl=" + toThumbnailUrl
        + ", toStandardResolutionUrl=" + toStandardResolutionUrl
        + ", toCustom=" + toCustom
        + ", selected=" + selected
        + ", checkBoxClickListener=" + checkBoxClickListener
        + "}"
        + super.toString();
  }
}
