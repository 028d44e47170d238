/*
 * Gives the week row's model chainable setters plus the equality, hashing and validation hooks
 * that the Epoxy list uses to decide when a week row must be rebound. Setters write the fields
 * declared in CoachWeekModel, whose bind draws them. equals and hashCode cover those same fields.
 * The pre- and post-bind checks compare against the state recorded in addTo, so a model is
 * expected to stay unchanged once it has been added.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coach.viewmodel.CoachWeekModel.Holder;
import com.ralnevik.workoutapp.common.data.local.model.CoachWeek;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

/**
 * Chained setters for the week model's fields. Each one calls onMutation() before writing its field, and
 * new setters should keep that order.
 */
public class CoachWeekEpoxyModel extends CoachWeekModel implements GeneratedModel<Holder> {
  /**
   * The week whose workouts become the tabs; bind reads its workout list at selectedTabPosition.
   */
  public CoachWeekEpoxyModel coachWeek(CoachWeek coachWeek) {
    onMutation();
    this.coachWeek = coachWeek;
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // Throws if the model's hash no longer matches the one recorded when it was added, meaning a
    // field changed while bind was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Holder holder, int position) {
    // Catches changes made after addTo but before the first bind, using the same recorded hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CoachWeekEpoxyModel id(long id) {
    // Overridden only to return the subclass type, so a chain can continue with the field setters
    // below.
    super.id(id);
    return this;
  }

  public CoachWeekEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public CoachWeekEpoxyModel listener(CoachWeekListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public CoachWeekEpoxyModel selectedTabPosition(int selectedTabPosition) {
    onMutation();
    this.selectedTabPosition = selectedTabPosition;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
  }

  public CoachWeekEpoxyModel weightUnit(MeasurementUnit weightUnit) {
    onMutation();
    this.weightUnit = weightUnit;
    return this;
  }

  public CoachWeekEpoxyModel workoutLocked(boolean workoutLocked) {
    onMutation();
    this.workoutLocked = workoutLocked;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CoachWeekEpoxyModel)) {
      return false;
    }
    // Base equality must also hold, so two models with different ids never compare equal even when
    // every field matches.
    if (!super.equals(o)) {
      return false;
    }

    CoachWeekEpoxyModel that = (CoachWeekEpoxyModel) o;

    // Week and unit use null-safe equals; a difference in either makes Epoxy treat the row as
    // changed and rebind it.
    if (coachWeek != null ? !coachWeek.equals(that.coachWeek) : that.coachWeek != null) {
      return false;
    }
    if (selectedTabPosition != that.selectedTabPosition) {
      return false;
    }
    if (weightUnit != null ? !weightUnit.equals(that.weightUnit) : that.weightUnit != null) {
      return false;
    }
    if (workoutLocked != that.workoutLocked) {
      return false;
    }
    // The listener counts too, through its own equals, so passing a different listener object
    // marks the model as changed.
    return listener != null ? listener.equals(that.listener) : that.listener == null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which handlePreBind and handlePostBind later check
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // Folds in exactly the fields that equals compares, so equal models hash alike and any field
    // change moves the hash the bind-time checks rely on.
    int result = super.hashCode();
    result = 28629151 * result + (coachWeek != null ? coachWeek.hashCode() : 0);
    result = 31 * result + selectedTabPosition;
    result = 31 * result + (weightUnit != null ? weightUnit.hashCode() : 0);
    result = 31 * result + (workoutLocked ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    // Layout inflated for this row; it has to contain every id the holder binding looks up, or
    // binding throws.
    return R.layout.item_coach_week;
  }

  @Override
  public String toString() {
    return "CoachWeekModel_{"
        + "coachWeek="
        + coachWeek
        + ", selectedTabPosition="
        + selectedTabPosition
        + ", weightUnit="
        + weightUnit
        + ", workoutLocked="
        + workoutLocked
        + ", listener="
        + listener
        + "}"
        + super.toString();
  }
}
