/*
 * Concrete model that list code actually creates. It supplies the holder and row layout, fluent
 * setters for the id and the muscle, and equality over the muscle so Epoxy can diff old and new
 * models. The pre- and post-bind hooks compare the model's state with the state recorded when it
 * was added to a controller, and muscle() calls onMutation so a late change is caught by those
 * checks.
 */
package com.ralnevik.workoutapp.exercisedetail.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class MuscleGroupRowModelBuilder
    extends MuscleGroupRowModel
    implements GeneratedModel<MuscleGroupRowModel.Holder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time; the bind hooks later compare against this snapshot.
    addWithDebugValidation(controller);
  }

  @Override
  public MuscleGroupRowModel.Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_muscle_group_row;
  }

  @Override
  public MuscleGroupRowModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses a text key as the Epoxy id instead of a number, returning this builder so calls can be
   * chained.
   */
  public MuscleGroupRowModelBuilder key(CharSequence key) {
    super.id(key);
    return this;
  }

  public MuscleGroupRowModelBuilder muscle(Muscle muscle) {
    // onMutation runs before the assignment so that changing the muscle after the model was added
    // is reported by Epoxy.
    this.onMutation();
    this.muscle = muscle;
    return this;
  }

  @Override
  public void unbind(MuscleGroupRowModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MuscleGroupRowModelBuilder)) return false;
    if (!super.equals(o)) return false;
    MuscleGroupRowModelBuilder that = (MuscleGroupRowModelBuilder) o;
    // Null-safe comparison: two models with null muscles are equal, provided the superclass fields
    // also match.
    if (muscle != null ? !muscle.equals(that.muscle) : that.muscle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the superclass hash, scaled by a constant, with the muscle's hash (0 when null), so
    // models that are equal under equals get equal hashes.
    int result = super.hashCode() * 28629151;
    result = result + (muscle != null ? muscle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MuscleGroupRowModel_{" +
        "muscle=" + muscle +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(MuscleGroupRowModel.Holder holder, int position) {
    // Fails if bind itself changed the model at this position.
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelController,
      MuscleGroupRowModel.Holder holder, int position) {
    // Fails if the model was changed after being added but before being bound.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
