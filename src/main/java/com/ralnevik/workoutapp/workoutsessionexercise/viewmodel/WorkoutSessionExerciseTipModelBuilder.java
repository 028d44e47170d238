/*
 * Holds one tip text for an Epoxy row. setTip calls onMutation() and stores tipText, and addTo
 * records the model's state so that handlePreBind and handlePostBind can flag any change made
 * after adding. equals and hashCode depend on the superclass state plus tipText alone.
 */
package com.ralnevik.workoutapp.workoutsessionexercise.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

public class WorkoutSessionExerciseTipModelBuilder extends WorkoutSessionExerciseTipModel
        implements GeneratedModel<WorkoutSessionExerciseTipModel.Holder> {
  @Override
  public WorkoutSessionExerciseTipModel.Holder createNewHolder(ViewParent parent) {
    // A fresh, unbound Holder for each call; parent is ignored.
    return new Holder();
  }

  @Override
  public void handlePostBind(WorkoutSessionExerciseTipModel.Holder holder, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorkoutSessionExerciseTipModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder controller, WorkoutSessionExerciseTipModel.Holder holder, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public WorkoutSessionExerciseTipModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  public WorkoutSessionExerciseTipModelBuilder setTip(String tip) {
    // onMutation() comes before the write, so a change refused for an already-added model leaves
    // tipText unchanged.
    onMutation();
    tipText = tip;
    return this;
  }

  @Override
  public void unbind(WorkoutSessionExerciseTipModel.Holder holder) {
    super.unbind(holder);
  }

  /**
   * Returns true as soon as the tips match, which means equal strings or both null; a null against
   * a value, or two different strings, falls through to false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof WorkoutSessionExerciseTipModelBuilder)) {
      return false;
    } else if (!super.equals(o)) {
      return false;
    } else {
      WorkoutSessionExerciseTipModel model = (WorkoutSessionExerciseTipModelBuilder)o;
      if (this.tipText != null) {
        if (this.tipText.equals(model.tipText)) {
          return true;
        }
      } else if (model.tipText == null) {
        return true;
      }

      return false;
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    this.addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // No multiply-by-31 step here: the result is the scaled superclass hash plus the tip's
    // String.hashCode(), and a null tip adds 0.
    int result = super.hashCode() * 28629151;
    int tipHash = this.tipText != null ? this.tipText.hashCode() : 0;

    return result + tipHash;
  }

  @Override
  public int getDefaultLayout() {
    // The row layout Epoxy inflates by default for tip models.
    return R.layout.item_workout_session_exercise_tip;
  }

  @Override
  public String toString() {
    // Prints the tip under the setter's name, then appends the superclass's description.
    return "WorkoutSessionExerciseTipModel_{tip=" + this.tipText + "}" + super.toString();
  }
}
