/*
 * Concrete Epoxy model for the footer row, giving the holder, the layout, a chained setter, and
 * the equals/hashCode that Epoxy diffs with. The setter calls onMutation before writing the field,
 * so a change made after the model is added to a controller can be caught.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class FooterModelItem extends FooterModel implements GeneratedModel<FooterModel.Holder> {
  @Override
  public FooterModel.Holder createNewHolder(ViewParent parent) {
    return new FooterModel.Holder();
  }

  public FooterModelItem setClickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(FooterModel.Holder holder, int position) {
    // validateStateHasNotChangedSinceAdded compares the current hash code with the one recorded in
    // addTo. Any field that hashCode includes and that changes during bind is reported with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previousModel, FooterModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FooterModelItem id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(FooterModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FooterModelItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FooterModelItem that = (FooterModelItem) o;
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Only the listener's presence adds to the hash: a non-null listener adds 1 and null adds 0.
    // This matches equals, which also ignores which listener it is.
    int result = super.hashCode() * 28629151;
    result = result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FooterModel_{" +
        "goPremiumClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_schedules_footer;
  }
}
