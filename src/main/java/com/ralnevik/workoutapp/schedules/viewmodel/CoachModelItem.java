/*
 * Concrete Epoxy model for the coach row: it supplies the holder and the layout, a chained setter,
 * and the equals/hashCode that Epoxy uses for diffing and debug checks. The setter calls
 * onMutation first, so Epoxy can flag a change made after the model was added to a controller.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CoachModelItem extends CoachModel implements GeneratedModel<CoachModel.Holder> {
  @Override
  public CoachModel.Holder createNewHolder(ViewParent parent) {
    return new CoachModel.Holder();
  }

  public CoachModelItem setClickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(CoachModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previousModel, CoachModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CoachModelItem id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo has added the model. With debug validation on, it records the hash
    // code that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(CoachModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CoachModelItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CoachModelItem that = (CoachModelItem) o;
    // Listeners count only by null-ness. Two items with different non-null listeners are equal, so
    // swapping the listener alone does not make Epoxy rebind the row.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CoachModel_{" +
        "clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach;
  }
}
