/*
 * Carries the workout session exercise list for one row that embeds its own scrolling list.
 * ShareWorkoutSessionExerciseListModel's bind hands this list to the row's nested controller. The
 * setter records a mutation before storing the list. addTo and the pre- and post-bind hooks let
 * Epoxy check that the model's hashCode stayed the same from adding to binding.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;

import java.util.List;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ShareWorkoutSessionExerciseListEpoxyModel extends ShareWorkoutSessionExerciseListModel implements GeneratedModel<ShareWorkoutSessionExerciseListModel.Holder> {

  @Override
  public ShareWorkoutSessionExerciseListModel.Holder createNewHolder(ViewParent parent) {
    return new ShareWorkoutSessionExerciseListModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_share_workout_session_exercise_list;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final ShareWorkoutSessionExerciseListModel.Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ShareWorkoutSessionExerciseListModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Registration must precede addWithDebugValidation, which records the hash that handlePreBind
   * and handlePostBind compare against.
   */
  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ShareWorkoutSessionExerciseListModel.Holder holder) {
    super.unbind(holder);
  }

  /**
   * The list is stored by reference, so changing its contents after addTo can change hashCode and
   * trip the bind-time checks.
   */
  public ShareWorkoutSessionExerciseListEpoxyModel setWorkoutSessionExercises(
      List<WorkoutSessionExercise> workoutSessionExercises) {
    onMutation();
    this.workoutSessionExercises = workoutSessionExercises;
    return this;
  }

  @Override
  public ShareWorkoutSessionExerciseListEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShareWorkoutSessionExerciseListEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShareWorkoutSessionExerciseListEpoxyModel that = (ShareWorkoutSessionExerciseListEpoxyModel) o;
    // List.equals compares the elements in order using their own equals, so the same exercises in
    // another order count as different and force a rebind.
    if (workoutSessionExercises != null ? !workoutSessionExercises.equals(that.workoutSessionExercises) : that.workoutSessionExercises != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The single field is added to the scaled base hash without the extra multiply the multi-field
    // models use, and a null list counts as 0.
    int result = super.hashCode() * 28629151;
    result = result + (workoutSessionExercises != null ? workoutSessionExercises.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShareWorkoutSessionExerciseListModel_{"
        + "workoutSessionExercises=" + workoutSessionExercises
        + "}"
        + super.toString();
  }
}
