/*
 * Adds Epoxy's chained setters and state checks to WorkoutExerciseSetModel. Each setter calls
 * onMutation before it writes the field. The bind hooks compare the model's state with the state
 * recorded when it was added. equals and hashCode decide when Epoxy rebinds a row.
 */
package com.ralnevik.workoutapp.workoutexercisedetail.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

public class WorkoutExerciseSetModel_ extends WorkoutExerciseSetModel implements GeneratedModel<WorkoutExerciseSetModel.Holder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state so the pre-bind and post-bind checks can tell whether it changed
    // afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_workout_exercise_set;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Throws if a field changed after addTo, for instance when a setter is called on a model
    // already in the list.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the write so that Epoxy can reject changes to a model that has already
   * been added.
   */
  public WorkoutExerciseSetModel_ set(int set) {
    onMutation();
    super.set = set;
    return this;
  }

  public WorkoutExerciseSetModel_ description(String description) {
    onMutation();
    super.description = description;
    return this;
  }

  public WorkoutExerciseSetModel_ isDropSet(boolean isDropSet) {
    onMutation();
    super.isDropSet = isDropSet;
    return this;
  }

  public WorkoutExerciseSetModel_ nextIsDropSet(boolean nextIsDropSet) {
    onMutation();
    super.nextIsDropSet = nextIsDropSet;
    return this;
  }

  public WorkoutExerciseSetModel_ listener(Listener listener) {
    onMutation();
    super.listener = listener;
    return this;
  }

  @Override
  public WorkoutExerciseSetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * The listener is left out (DoNotHash), as Epoxy does for click listeners.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorkoutExerciseSetModel_)) return false;
    if (!super.equals(o)) return false;
    WorkoutExerciseSetModel_ that = (WorkoutExerciseSetModel_) o;
    if (set != that.set) return false;
    if (description != null ? !description.equals(that.description) : that.description != null) return false;
    if (isDropSet != that.isDropSet) return false;
    if (nextIsDropSet != that.nextIsDropSet) return false;
    // The listener counts only as set or unset. Two rows with set 2, the same description and the
    // same flags are equal even with different listener objects, so a new lambda on each build
    // does not rebind the row.
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + set;
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (isDropSet ? 1 : 0);
    result = 31 * result + (nextIsDropSet ? 1 : 0);
    // Mirrors equals by adding 1 or 0 for the listener, so equal models keep equal hashes.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves the listener out, as equals does.
    return "WorkoutExerciseSetModel_{" +
        "set=" + set +
        ", description=" + description +
        ", isDropSet=" + isDropSet +
        ", nextIsDropSet=" + nextIsDropSet +
        "}" + super.toString();
  }
}
