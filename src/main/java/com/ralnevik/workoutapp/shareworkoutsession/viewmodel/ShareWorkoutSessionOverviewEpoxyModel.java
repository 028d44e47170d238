/*
 * Carries the session summary shown on the share screen: duration text, sets completed, weight
 * lifted and weight unit. ShareWorkoutSessionOverviewModel's bind renders these values. Each
 * setter calls onMutation before writing. addTo and the pre- and post-bind hooks let Epoxy check
 * that the hashCode recorded when the model was added still holds at binding, so equals and
 * hashCode cover all four fields.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ShareWorkoutSessionOverviewEpoxyModel extends ShareWorkoutSessionOverviewModel implements GeneratedModel<ShareWorkoutSessionOverviewModel.Holder> {

  @Override
  public ShareWorkoutSessionOverviewModel.Holder createNewHolder(ViewParent parent) {
    return new ShareWorkoutSessionOverviewModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_share_workout_session_overview;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final ShareWorkoutSessionOverviewModel.Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ShareWorkoutSessionOverviewModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    // Must follow registration, since it records the hash the bind hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ShareWorkoutSessionOverviewModel.Holder holder) {
    super.unbind(holder);
  }

  /**
   * Like every setter here, it is only valid before addTo; onMutation runs first so a rejected
   * change leaves the field untouched.
   */
  public ShareWorkoutSessionOverviewEpoxyModel setDuration(String duration) {
    onMutation();
    this.duration = duration;
    return this;
  }

  public ShareWorkoutSessionOverviewEpoxyModel setSetsCompleted(int setsCompleted) {
    onMutation();
    this.setsCompleted = setsCompleted;
    return this;
  }

  public ShareWorkoutSessionOverviewEpoxyModel setWeightLifted(float weightLifted) {
    onMutation();
    this.weightLifted = weightLifted;
    return this;
  }

  public ShareWorkoutSessionOverviewEpoxyModel setWeightUnit(MeasurementUnit weightUnit) {
    onMutation();
    this.weightUnit = weightUnit;
    return this;
  }

  @Override
  public ShareWorkoutSessionOverviewEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShareWorkoutSessionOverviewEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShareWorkoutSessionOverviewEpoxyModel that = (ShareWorkoutSessionOverviewEpoxyModel) o;
    if (duration != null ? !duration.equals(that.duration) : that.duration != null) {
      return false;
    }
    if (setsCompleted != that.setsCompleted) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which the ==
    // operator does not.
    if (Float.compare(that.weightLifted, weightLifted) != 0) {
      return false;
    }
    if (weightUnit != null ? !weightUnit.equals(that.weightUnit) : that.weightUnit != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (duration != null ? duration.hashCode() : 0));
    result = 31 * (result + setsCompleted);
    // -0.0f != +0.0f is false in Java, so both zeros hash to 0. A value such as 1.0f contributes
    // Float.floatToIntBits(1.0f) = 1065353216 before the multiply. Equal models still hash alike,
    // since values equal under Float.compare have equal bits.
    result = 31 * (result + (weightLifted != +0.0f ? Float.floatToIntBits(weightLifted) : 0));
    result = result + (weightUnit != null ? weightUnit.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShareWorkoutSessionOverviewModel_{"
        + "duration=" + duration
        + ", setsCompleted=" + setsCompleted
        + ", weightLifted=" + weightLifted
        + ", weightUnit=" + weightUnit
        + "}"
        + super.toString();
  }
}
