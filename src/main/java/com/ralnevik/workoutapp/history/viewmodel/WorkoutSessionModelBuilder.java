/*
 * Provides a concrete, chainable WorkoutSessionModel for use in an Epoxy controller. Each setter
 * calls onMutation before writing its field, so Epoxy can reject a change made after the model was
 * added. equals and hashCode combine all five fields, comparing the listener only by presence. The
 * pre- and post-bind hooks use these to check that the model stayed unchanged from addTo through
 * bind. The default layout is the session row whose views the Holder binds to.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

public class WorkoutSessionModelBuilder extends WorkoutSessionModel implements GeneratedModel<WorkoutSessionModel.Holder> {
  @Override
  public WorkoutSessionModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The CharSequence overload lets a row be keyed by text instead of a number, and still return
   * this builder for chaining.
   */
  public WorkoutSessionModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorkoutSessionModel.Holder createNewHolder(ViewParent parent) {
    return new WorkoutSessionModel.Holder();
  }

  @Override
  public void handlePostBind(WorkoutSessionModel.Holder h, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, WorkoutSessionModel.Holder
      h, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public WorkoutSessionModelBuilder setNotes(String notes) {
    // Called before the field write, so a model that was already added is caught before its state
    // changes.
    onMutation();
    this.notes = notes;
    return this;
  }

  public WorkoutSessionModelBuilder setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public WorkoutSessionModelBuilder setStartDate(long startDate) {
    onMutation();
    this.startDate = startDate;
    return this;
  }

  @Override
  public void unbind(WorkoutSessionModel.Holder holder) {
    super.unbind(holder);
  }

  public WorkoutSessionModelBuilder setWorkoutSessionClickListener(
      View.OnClickListener workoutSessionClickListener) {
    onMutation();
    this.workoutSessionClickListener = workoutSessionClickListener;
    return this;
  }

  public WorkoutSessionModelBuilder setWorkoutSessionName(String workoutSessionName) {
    onMutation();
    this.workoutSessionName = workoutSessionName;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorkoutSessionModelBuilder)) return false;
    if (!super.equals(o)) return false;
    WorkoutSessionModelBuilder that = (WorkoutSessionModelBuilder) o;
    // position takes part in equality. Moving the same session to another row therefore counts as
    // a change, which matters because the timeline images depend on it.
    if (position != that.position) return false;
    if (startDate != that.startDate) return false;
    if (workoutSessionName != null ? !workoutSessionName.equals(that.workoutSessionName) : that.workoutSessionName != null) return false;
    if (notes != null ? !notes.equals(that.notes) : that.notes != null) return false;
    // Only whether a listener is present is compared. Replacing one non-null listener with another
    // leaves the models equal.
    if ((workoutSessionClickListener == null) != (that.workoutSessionClickListener == null)) return false;
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state as added, which the pre- and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // position is added directly as the first field after the scaled superclass hash.
    result = result + position;
    // This folds the 64-bit date into 32 bits. For example, startDate = 2^32 + 5 gives (2^32 + 5)
    // ^ 1 = 2^32 + 4, and the int cast keeps 4.
    result = 31 * result + (int) (startDate ^ (startDate >>> 32));
    result = 31 * result + (workoutSessionName != null ? workoutSessionName.hashCode() : 0);
    result = 31 * result + (notes != null ? notes.hashCode() : 0);
    // Adds 1 when a listener is set and 0 otherwise, in line with the presence-only comparison in
    // equals.
    result = 31 * result + (workoutSessionClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    // The row layout must contain all five ids that the Holder's ViewBinding looks up.
    return R.layout.item_history_workout_session;
  }

  @Override
  public String toString() {
    return "WorkoutSessionModel_{" +
        "position=" + position +
        ", startDate=" + startDate +
        ", workoutSessionName=" + workoutSessionName +
        ", notes=" + notes +
        ", workoutSessionClickListener=" + workoutSessionClickListener +
        "}" + super.toString();
  }
}
