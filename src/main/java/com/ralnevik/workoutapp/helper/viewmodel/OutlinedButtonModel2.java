/*
 * Builds an outlined button with a label and click listener for an Epoxy controller. Setters mark
 * a mutation before writing, addTo hands the model to the controller and records its state, and
 * the pre- and post-bind hooks compare against that state. Since both checks and Epoxy's diff use
 * equals and hashCode, changes to a field the button shows but these two leave out would go
 * unseen.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class OutlinedButtonModel2 extends OutlinedButtonModel implements
    GeneratedModel<OutlinedButtonModel.Holder> {
  public OutlinedButtonModel2 clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Runs after the holder is bound, so a model edited inside its own bind is reported here.
   */
  @Override
  public void handlePostBind(Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OutlinedButtonModel2 id(long arg0) {
    super.id(arg0);
    return this;
  }

  public OutlinedButtonModel2 text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OutlinedButtonModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    OutlinedButtonModel that = (OutlinedButtonModel2) o;

    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // Listeners count only by whether one is set, so a new listener on an otherwise equal button
    // is not a change.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController viewHolder) {
    super.addTo(viewHolder);
    addWithDebugValidation(viewHolder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_outlined_button;
  }

  @Override
  public String toString() {
    return "OutlinedButtonModel_{" +
        "text=" + text +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
