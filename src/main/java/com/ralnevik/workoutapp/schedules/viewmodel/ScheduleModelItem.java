/*
 * Concrete Epoxy model for a schedule card, with chained setters for six fields, the holder and
 * the layout, and equals/hashCode over those fields. Setters call onMutation before assigning, and
 * addTo records the hash. Together these let Epoxy detect fields changed once the model is in a
 * controller, either before or during bind.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import unnamed.ScheduleType;

public class ScheduleModelItem extends ScheduleModel implements GeneratedModel<ScheduleModel.Holder> {
  @Override
  public ScheduleModel.Holder createNewHolder(ViewParent parent) {
    return new ScheduleModel.Holder();
  }

  /**
   * Each setter returns this, so ScheduleCategoryController can chain them ahead of addTo. Calling
   * a setter after addTo can be reported by onMutation.
   */
  public ScheduleModelItem setType(ScheduleType type) {
    onMutation();
    super.type = type;
    return this;
  }

  public ScheduleModelItem setCoverPhoto(String coverPhoto) {
    onMutation();
    super.coverPhoto = coverPhoto;
    return this;
  }

  public ScheduleModelItem setName(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  public ScheduleModelItem setOverview(String overview) {
    onMutation();
    super.overview = overview;
    return this;
  }

  public ScheduleModelItem setLocked(boolean locked) {
    onMutation();
    super.locked = locked;
    return this;
  }

  public ScheduleModelItem setClickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(ScheduleModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previousModel, ScheduleModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ScheduleModelItem id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The id comes from the given key; in ScheduleCategoryController that key is the schedule id.
   */
  public ScheduleModelItem id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Recording happens after super.addTo has added the model. The stored hash is what
    // handlePreBind and handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ScheduleModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScheduleModelItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ScheduleModelItem that = (ScheduleModelItem) o;
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    // Text fields compare by value. A controller rebuild that produces the same name, overview and
    // cover URL yields an equal model, and Epoxy skips rebinding that card.
    if (coverPhoto != null ? !coverPhoto.equals(that.coverPhoto) : that.coverPhoto != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (overview != null ? !overview.equals(that.overview) : that.overview != null) {
      return false;
    }
    if (locked != that.locked) {
      return false;
    }
    // Only the presence of the listener matters. Replacing one non-null listener with another
    // leaves the model equal, so the new listener is not bound until some other field changes.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // Null fields add 0. Example for the last two steps: locked true and a listener present give
    // 31*(31*r + 1) + 1 = 961*r + 32, where r is the hash after overview.
    result = result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (coverPhoto != null ? coverPhoto.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (overview != null ? overview.hashCode() : 0);
    result = 31 * result + (locked ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScheduleModel_{" +
        "type=" + type +
        ", coverPhoto=" + coverPhoto +
        ", name=" + name +
        ", overview=" + overview +
        ", locked=" + locked +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_schedule;
  }
}
