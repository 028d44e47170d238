/*
 * Carries the session start time for the share screen's header row, and
 * ShareWorkoutSessionHeaderModel's bind formats it. setStartDate records a mutation before
 * writing. addTo and the pre- and post-bind hooks let Epoxy confirm the hashCode did not change
 * between being added to a controller and being bound.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ShareWorkoutSessionHeaderEpoxyModel extends ShareWorkoutSessionHeaderModel implements GeneratedModel<ShareWorkoutSessionHeaderModel.Holder> {

  @Override
  public ShareWorkoutSessionHeaderModel.Holder createNewHolder(ViewParent parent) {
    return new ShareWorkoutSessionHeaderModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_share_workout_session_header;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final ShareWorkoutSessionHeaderModel.Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ShareWorkoutSessionHeaderModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ShareWorkoutSessionHeaderModel.Holder holder) {
    super.unbind(holder);
  }

  /**
   * Call before addTo; afterwards onMutation lets Epoxy object to the change.
   */
  public ShareWorkoutSessionHeaderEpoxyModel setStartDate(long startDate) {
    onMutation();
    this.startDate = startDate;
    return this;
  }

  @Override
  public ShareWorkoutSessionHeaderEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShareWorkoutSessionHeaderEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShareWorkoutSessionHeaderEpoxyModel that = (ShareWorkoutSessionHeaderEpoxyModel) o;
    // Compared as a raw long, so start times differing by a single unit count as different and
    // cause a rebind.
    if (startDate != that.startDate) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // Folds the 64-bit value into 32 bits by XORing its high half into its low half. For example,
    // startDate 5 gives 5, while 4294967296 (2^32) gives 4294967297 after the XOR and 1 after the
    // int cast.
    result = result + (int) (startDate ^ (startDate >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ShareWorkoutSessionHeaderModel_{"
        + "startDate=" + startDate
        + "}"
        + super.toString();
  }
}
