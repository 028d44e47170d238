/*
 * Concrete Epoxy model for the muscle tile. It supplies the holder and the layout, chainable
 * setters that report each mutation, and the equality and hash Epoxy uses when diffing builds.
 * Callers set a key, the muscle, the size, the selected flag and the click listener, then call
 * addTo.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

/**
 * Generated-style Epoxy model of the muscle tile (written by hand in the shape of the generated
 * models beside it): chainable setters, equality for diffing and the layout.
 */
public class MuscleGroupModelBuilder extends MuscleGroupModel implements GeneratedModel<MuscleGroupModel.Holder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MuscleGroupModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MuscleGroupModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MuscleGroupModel.Holder createNewHolder(ViewParent parent) {
    return new MuscleGroupModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_muscle_group;
  }

  public MuscleGroupModelBuilder key(CharSequence key) {
    // The key becomes the model's Epoxy id, so it must be unique among the tiles of one build.
    super.id(key);
    return this;
  }

  public MuscleGroupModelBuilder muscle(Muscle muscle) {
    // Each setter calls onMutation before writing, so changing a model that is already added to a
    // controller is caught.
    onMutation();
    this.muscle = muscle;
    return this;
  }

  public MuscleGroupModelBuilder muscleImageViewSize(ImageSize muscleImageViewSize) {
    onMutation();
    this.muscleImageViewSize = muscleImageViewSize;
    return this;
  }

  public MuscleGroupModelBuilder selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public MuscleGroupModelBuilder clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MuscleGroupModelBuilder)) return false;
    if (!super.equals(o)) return false;
    MuscleGroupModelBuilder that = (MuscleGroupModelBuilder) o;
    // muscle and muscleImageViewSize are compared by identity with !=.
    if (muscle != that.muscle) return false;
    if (muscleImageViewSize != that.muscleImageViewSize) return false;
    if (selected != that.selected) return false;
    // A listener counts only by whether it is present. Replacing one non-null listener with
    // another keeps the models equal, so that change alone does not rebind the tile.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (muscle != null ? muscle.hashCode() : 0);
    result = 31 * result + (muscleImageViewSize != null ? muscleImageViewSize.hashCode() : 0);
    result = 31 * result + (selected ? 1 : 0);
    // Follows the same rule as equals: a present listener adds 1 whatever it is, so equal models
    // keep equal hashes.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener is left out of the text.
    return "MuscleGroupModel_{muscle=" + muscle + ", muscleImageViewSize=" + muscleImageViewSize
        + ", selected=" + selected + "}" + super.toString();
  }
}
