/*
 * Concrete Epoxy model for an exercise row, built through chained setters. Each setter first calls
 * onMutation and then stores one display field, so Epoxy can refuse changes to a model that has
 * already been added. addTo registers the model with a controller and records debug state. The
 * pre-bind and post-bind hooks check that the model was not changed afterwards. equals and
 * hashCode cover every display field so Epoxy can tell when a row needs rebinding.
 */
package com.ralnevik.workoutapp.editschedule.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class EditExerciseModelBuilder extends EditExerciseModel implements GeneratedModel<EditExerciseModel.Holder> {

  @Override
  public EditExerciseModel.Holder createNewHolder(ViewParent parent) {
    // The holder is created empty; its view fields are filled only when Epoxy binds it to the
    // inflated item_edit_exercise layout.
    return new EditExerciseModel.Holder();
  }

  @Override
  public void handlePostBind(EditExerciseModel.Holder object, int position) {
    // Compares the model's current state with the state recorded by addWithDebugValidation in
    // addTo, so a field changed inside bind is reported with its adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelController, EditExerciseModel.Holder object, int position) {
    // Same check, run before bind: a setter called after addTo but before the row is drawn is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EditExerciseModelBuilder  id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Takes a CharSequence key instead of a numeric id; EditWorkoutModel passes the WorkoutExercise
   * id here.
   */
  public EditExerciseModelBuilder  setId(CharSequence key) {
    super.id(key);
    return this;
  }

  public EditExerciseModelBuilder  setExerciseName(String exerciseName) {
    // onMutation must run before the field is written, so a model that is already added is
    // rejected before its state changes.
    onMutation();
    this.exerciseName = exerciseName;
    return this;
  }

  public EditExerciseModelBuilder  setSetsAndRepsText(String setsAndRepsText) {
    onMutation();
    this.setsAndRepsText = setsAndRepsText;
    return this;
  }

  public EditExerciseModelBuilder  setThumbnailUrl(String thumbnailUrl) {
    onMutation();
    this.thumbnailUrl = thumbnailUrl;
    return this;
  }

  public EditExerciseModelBuilder  setStandardResolutionUrl(String standardResolutionUrl) {
    onMutation();
    this.standardResolutionUrl = standardResolutionUrl;
    return this;
  }

  public EditExerciseModelBuilder  setCustom(boolean custom) {
    onMutation();
    this.custom = custom;
    return this;
  }

  @Override
  public void unbind(EditExerciseModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EditExerciseModelBuilder)) return false;
    // super.equals compares the base Epoxy model state, such as the id, before the display fields
    // are checked.
    if (!super.equals(o)) return false;
    EditExerciseModelBuilder  that = (EditExerciseModelBuilder )o;
    // Null-safe comparison: two null names are equal, and null against "Squat" is unequal. The
    // same pattern repeats for each string field.
    if (exerciseName != null ? !exerciseName.equals(that.exerciseName) : that.exerciseName != null)  {
      return false;
    }
    if (setsAndRepsText != null ? !setsAndRepsText.equals(that.setsAndRepsText) : that.setsAndRepsText != null)  {
      return false;
    }
    if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null)  {
      return false;
    }
    if (standardResolutionUrl != null ? !standardResolutionUrl.equals(that.standardResolutionUrl) : that.standardResolutionUrl != null)  {
      return false;
    }
    return custom == that.custom;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Runs after super.addTo so the recorded state belongs to a model that is already in the
    // controller; the bind hooks above check against it.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Each field is added and then multiplied by 31, so field order matters. For example, with
    // super.hashCode() of 0 and every string null, result stays 0 until the last step and ends as
    // 1 if custom is true, or 0 if false. Larger values wrap around in int arithmetic.
    result = (result + (exerciseName != null ? exerciseName.hashCode() : 0)) * 31;
    result = (result + (setsAndRepsText != null ? setsAndRepsText.hashCode() : 0)) * 31;
    result = (result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0)) * 31;
    result = (result + (standardResolutionUrl != null ? standardResolutionUrl.hashCode() : 0)) * 31;
    result = result + (custom ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditExerciseModel_{"
        + "exerciseName=" + exerciseName
        + ", setsAndRepsText=" + setsAndRepsText
        + ", thumbnailUrl=" + thumbnailUrl
        + ", standardResolutionUrl=" + standardResolutionUrl
        + ", custom=" + custom
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // The layout inflated for this model must contain the four view ids that the Holder binding
    // looks up.
    return R.layout.item_edit_exercise;
  }
}
