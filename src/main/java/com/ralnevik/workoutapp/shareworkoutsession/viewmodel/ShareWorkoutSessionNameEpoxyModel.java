/*
 * Carries the workout session's name for its row on the share screen, and
 * ShareWorkoutSessionNameModel's bind shows it. setWorkoutSessionName records a mutation before
 * writing. addTo and the pre- and post-bind hooks let Epoxy check that the hashCode stayed the
 * same from adding to binding.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ShareWorkoutSessionNameEpoxyModel extends ShareWorkoutSessionNameModel implements GeneratedModel<ShareWorkoutSessionNameModel.Holder> {

  @Override
  public ShareWorkoutSessionNameModel.Holder createNewHolder(ViewParent parent) {
    return new ShareWorkoutSessionNameModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_share_workout_session_name;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final ShareWorkoutSessionNameModel.Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ShareWorkoutSessionNameModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    // Runs after registration so the recorded hash is the one the bind hooks compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ShareWorkoutSessionNameModel.Holder holder) {
    super.unbind(holder);
  }

  /**
   * onMutation comes before the assignment, so a rejected change leaves the old name in place.
   */
  public ShareWorkoutSessionNameEpoxyModel setWorkoutSessionName(String workoutSessionName) {
    onMutation();
    this.workoutSessionName = workoutSessionName;
    return this;
  }

  @Override
  public ShareWorkoutSessionNameEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShareWorkoutSessionNameEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShareWorkoutSessionNameEpoxyModel that = (ShareWorkoutSessionNameEpoxyModel) o;
    // Null-safe comparison: two null names are equal, and a null name never equals a non-null one.
    if (workoutSessionName != null ? !workoutSessionName.equals(that.workoutSessionName) : that.workoutSessionName != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // A null name counts as 0 and is added to the scaled base hash, so any change to the name that
    // changes its hash is caught by the bind checks.
    result = result + (workoutSessionName != null ? workoutSessionName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShareWorkoutSessionNameModel_{"
        + "workoutSessionName=" + workoutSessionName
        + "}"
        + super.toString();
  }
}
