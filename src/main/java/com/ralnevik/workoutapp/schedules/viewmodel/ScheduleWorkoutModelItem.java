/*
 * Concrete Epoxy model for a workout tile: chained setters for the URL, name, lock flag and
 * listener, the holder and the layout, and equals/hashCode over those fields. onMutation in each
 * setter and the hash stored by addTo let Epoxy report changes made after the model joined a
 * controller.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ScheduleWorkoutModelItem extends ScheduleWorkoutModel implements GeneratedModel<ScheduleWorkoutModel.Holder> {
  @Override
  public ScheduleWorkoutModel.Holder createNewHolder(ViewParent parent) {
    return new ScheduleWorkoutModel.Holder();
  }

  public ScheduleWorkoutModelItem setThumbnailUrl(String thumbnailUrl) {
    onMutation();
    super.thumbnailUrl = thumbnailUrl;
    return this;
  }

  public ScheduleWorkoutModelItem setName(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  public ScheduleWorkoutModelItem setLocked(boolean locked) {
    onMutation();
    super.locked = locked;
    return this;
  }

  public ScheduleWorkoutModelItem setClickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(ScheduleWorkoutModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previousModel, ScheduleWorkoutModel.Holder holder, int position) {
    // Runs before bind and checks against the hash recorded at addTo. If a field changed in
    // between, it throws with this message when debug validation is on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ScheduleWorkoutModelItem id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy hashes the key into a 64-bit id, so distinct keys almost always give distinct ids.
   */
  public ScheduleWorkoutModelItem id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ScheduleWorkoutModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScheduleWorkoutModelItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ScheduleWorkoutModelItem that = (ScheduleWorkoutModelItem) o;
    // thumbnailUrl and name compare by string value. Rebuilding with the same strings gives an
    // equal model, which Epoxy does not rebind.
    if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (locked != that.locked) {
      return false;
    }
    // Listeners are compared only for null-ness, so a new non-null listener alone does not count
    // as a change.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example with a null URL and name, locked false and a listener set: the result becomes 29791
    // * (super.hashCode() * 28629151) + 1. This is computed in int arithmetic, which can wrap.
    int result = super.hashCode() * 28629151;
    result = result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (locked ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScheduleWorkoutModel_{" +
        "thumbnailUrl=" + thumbnailUrl +
        ", name=" + name +
        ", locked=" + locked +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_schedule_workout;
  }
}
