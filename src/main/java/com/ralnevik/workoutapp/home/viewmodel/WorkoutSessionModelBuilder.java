/*
 * Lets an Epoxy controller build and add the unfinished-session card, with Epoxy's debug checks on
 * changes made after adding. The setters call onMutation before writing the fields that
 * WorkoutSessionModel.bind reads. addTo records the controller and the hash, which the pre- and
 * post-bind hooks compare against. equals and hashCode compare the name by value and the two
 * listeners only by presence, and that decides when Epoxy's diff rebinds the card, which inflates
 * item_home_workout_session.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Generated-style model for the home WorkoutSessionModel (an unfinished session).
 */
public class WorkoutSessionModelBuilder extends WorkoutSessionModel implements GeneratedModel<WorkoutSessionModel.Holder> {
  @Override
  public WorkoutSessionModel.Holder createNewHolder(ViewParent parent) {
    return new WorkoutSessionModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, WorkoutSessionModel.Holder objectHolder, int position) {
    // Throws with this message if the hashCode now differs from the one saved when the model was
    // added, meaning a setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(WorkoutSessionModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorkoutSessionModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  public WorkoutSessionModelBuilder setKey(CharSequence key) {
    // A string key goes through Epoxy's CharSequence id, which turns it into the model's long id.
    // The same key always gives the same id, so a session keeps its row across rebuilds.
    super.id(key);
    return this;
  }

  public WorkoutSessionModelBuilder setWorkoutSessionName(String workoutSessionName) {
    // onMutation comes before the write, so a change after adding is reported instead of slipping
    // past the diff.
    onMutation();
    this.workoutSessionName = workoutSessionName;
    return this;
  }

  public WorkoutSessionModelBuilder setWorkoutSessionClickListener(View.OnClickListener workoutSessionClickListener) {
    onMutation();
    this.workoutSessionClickListener = workoutSessionClickListener;
    return this;
  }

  public WorkoutSessionModelBuilder setCloseClickListener(View.OnClickListener closeClickListener) {
    onMutation();
    this.closeClickListener = closeClickListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(WorkoutSessionModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorkoutSessionModelBuilder)) return false;
    if (!super.equals(o)) return false;
    WorkoutSessionModelBuilder that = (WorkoutSessionModelBuilder) o;
    // The name is compared with equals, and two null names count as equal.
    if (workoutSessionName != null ? !workoutSessionName.equals(that.workoutSessionName) : that.workoutSessionName != null) return false;
    // Listeners count only by presence, so a new non-null listener alone leaves the models equal.
    if ((workoutSessionClickListener == null) != (that.workoutSessionClickListener == null)) return false;
    if ((closeClickListener == null) != (that.closeClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (workoutSessionName != null ? workoutSessionName.hashCode() : 0);
    result = 31 * result + (workoutSessionClickListener != null ? 1 : 0);
    result = 31 * result + (closeClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorkoutSessionModel_{" +
        "workoutSessionName=" + workoutSessionName +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_home_workout_session;
  }
}
