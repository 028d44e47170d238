/*
 * Concrete Epoxy model for a reorder row: it creates the holder, names the layout, and provides
 * fluent setters for the id, position and name. Each setter calls onMutation before writing, so
 * Epoxy can reject changes once the model is in a controller. The pre-bind and post-bind hooks
 * check again that nothing changed. equals and hashCode add position and name to the base fields,
 * and Epoxy's diffing uses them to detect a changed row.
 */
package com.ralnevik.workoutapp.reorderworkouts.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ReorderWorkoutModelBuilder extends ReorderWorkoutModel implements GeneratedModel<ReorderWorkoutModel.Holder> {

  @Override
  public ReorderWorkoutModel.Holder createNewHolder(ViewParent parent) {
    return new ReorderWorkoutModel.Holder();
  }

  @Override
  public void handlePostBind(ReorderWorkoutModel.Holder holder, int position) {
    // Catches a change to the model made inside bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder callback,
      ReorderWorkoutModel.Holder holder, int position) {
    // Catches a change made after addTo but before the row is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReorderWorkoutModelBuilder id(long id) {
    super.id(id);

    return this;
  }

  public ReorderWorkoutModelBuilder idString(CharSequence key) {
    // The string key is hashed into Epoxy's numeric id, so two rows built from equal strings end
    // up with equal ids.
    super.id(key);

    return this;
  }

  public ReorderWorkoutModelBuilder name(String name) {
    // Runs before the write so that a model already added to a controller fails loudly instead of
    // changing.
    onMutation();
    this.name = name;

    return this;
  }
  public ReorderWorkoutModelBuilder position(int position) {
    onMutation();
    this.position = position;

    return this;
  }

  @Override
  public void unbind(ReorderWorkoutModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ReorderWorkoutModelBuilder)) return false;
    if (!super.equals(o)) return false;
    ReorderWorkoutModelBuilder that = (ReorderWorkoutModelBuilder) o;
    if (position != that.position) return false;
    // A null-safe name comparison: two null names count as equal, while null against a non-null
    // name does not.
    if (name != null ? !name.equals(that.name) : that.name != null) return false;

    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, debug validation registers the model for the state checks that
    // handlePreBind and handlePostBind make.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode();
    // Position is scaled by 31^5 and name by 31. For example, a base hash of 1 and position 2 give
    // 28629153 before the name hash is folded in, and int overflow just wraps.
    result = 28629151 * result + position;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    // This layout is used unless a controller sets a different one.
    return R.layout.item_reorder_workout;
  }

  @Override
  public String toString() {
    return "ReorderWorkoutModel_{" +
        "position=" + position +
        ", name=" + name +
        "}" + super.toString();
  }
}
