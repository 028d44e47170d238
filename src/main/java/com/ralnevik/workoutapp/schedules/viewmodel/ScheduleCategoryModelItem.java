/*
 * Concrete Epoxy model for a category row: it supplies the holder and the layout, chained setters
 * for the schedule list and two flags, and equals/hashCode covering all three. Because those
 * fields feed hashCode, Epoxy's debug checks catch any of them changing between addTo and the end
 * of bind.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;

import java.util.List;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ScheduleCategoryModelItem extends ScheduleCategoryModel implements GeneratedModel<ScheduleCategoryModel.Holder> {
  @Override
  public ScheduleCategoryModel.Holder createNewHolder(ViewParent parent) {
    return new ScheduleCategoryModel.Holder();
  }

  /**
   * The list is stored by reference, and equals and hashCode read its contents. Altering the list
   * after addTo therefore changes the hash that the bind-time validation compares.
   */
  public ScheduleCategoryModelItem setSchedules(List<Schedule> schedules) {
    onMutation();
    super.schedules = schedules;
    return this;
  }

  public ScheduleCategoryModelItem setShowScheduleInfo(boolean showScheduleInfo) {
    onMutation();
    super.showScheduleInfo = showScheduleInfo;
    return this;
  }

  public ScheduleCategoryModelItem setStackFromEnd(boolean stackFromEnd) {
    onMutation();
    super.stackFromEnd = stackFromEnd;
    return this;
  }

  @Override
  public void handlePostBind(ScheduleCategoryModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previousModel, ScheduleCategoryModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ScheduleCategoryModelItem id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The key becomes the model id, so keys must be unique among sibling rows.
   */
  public ScheduleCategoryModelItem id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ScheduleCategoryModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScheduleCategoryModelItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ScheduleCategoryModelItem that = (ScheduleCategoryModelItem) o;
    // schedules is compared with List.equals, which checks size and then each element in order.
    // Two different list objects holding equal schedules in the same order count as the same model
    // and need no rebind.
    if (schedules != null ? !schedules.equals(that.schedules) : that.schedules != null) {
      return false;
    }
    if (showScheduleInfo != that.showScheduleInfo) {
      return false;
    }
    if (stackFromEnd != that.stackFromEnd) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example of the last two steps: with showScheduleInfo true and stackFromEnd false,
    // they give 31*(31*r + 1) + 0 = 961*r + 31, where r is the hash after schedules.
    int result = super.hashCode() * 28629151;
    result = result + (schedules != null ? schedules.hashCode() : 0);
    result = 31 * result + (showScheduleInfo ? 1 : 0);
    result = 31 * result + (stackFromEnd ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScheduleCategoryModel_{" +
        "schedules=" + schedules +
        ", showScheduleInfo=" + showScheduleInfo +
        ", stackFromEnd=" + stackFromEnd +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_schedule_category;
  }
}
