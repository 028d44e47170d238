/*
 * Epoxy model for one row of the workout reorder list, adding change tracking and optional
 * lifecycle listeners to ReorderWorkoutModel. Setters call onMutation before writing so Epoxy can
 * reject edits made after the model was added, and each bind is bracketed by checks that the state
 * has not changed. equals and hashCode compare position, name and whether each listener is set,
 * which Epoxy's diffing uses to decide whether a row must be rebound.
 */
package com.ralnevik.workoutapp.reorderworkouts.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;

public class ReorderWorkoutModel_ extends ReorderWorkoutModel implements GeneratedModel<ReorderWorkoutModel.Holder> {
  private OnModelBoundListener<ReorderWorkoutModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReorderWorkoutModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ReorderWorkoutModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ReorderWorkoutModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time; the bind checks below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_reorder_workout;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Fails if any setter ran between addTo and this bind, since a model must stay unchanged once
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the bound listener has run, so a listener that edits the model is caught
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Holder object) {
    // Base cleanup runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ReorderWorkoutModel_ position(int position) {
    // onMutation must come before the write so that a change to an already added model is
    // detected.
    onMutation();
    super.position = position;
    return this;
  }

  public ReorderWorkoutModel_ name(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  @Override
  public ReorderWorkoutModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReorderWorkoutModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    Holder obj = new Holder();
    return obj;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReorderWorkoutModel_)) return false;
    if (!super.equals(o)) return false;
    ReorderWorkoutModel_ that = (ReorderWorkoutModel_) o;
    // Listeners are compared only by presence, not identity, so replacing one listener with
    // another does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (position != that.position) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal models hash alike: each step multiplies by 31 and
    // adds the next field, with a set listener adding 1 and a null name adding 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + position;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only position and name are listed; the base class output is appended after them.
    return "ReorderWorkoutModel_{" +
        "position=" + position +
        ", name=" + name +
        "}" + super.toString();
  }
}
