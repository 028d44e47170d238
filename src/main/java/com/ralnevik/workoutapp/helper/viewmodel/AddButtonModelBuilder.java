/*
 * Builds an add-button row for an Epoxy controller: setters store the label and click listener on
 * the model, addTo hands it to the controller, and the pre- and post-bind hooks check that nothing
 * was changed after that. equals and hashCode decide when Epoxy treats two rows as the same
 * content, and both checks rely on them, so any field the row shows must be compared in both.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AddButtonModelBuilder extends AddButtonModel implements
    GeneratedModel<AddButtonModel.Holder> {
  public AddButtonModelBuilder clickListener(View.OnClickListener clickListener) {
    // Called before every write so Epoxy can check that the model is not changed once it has been
    // added to a controller.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddButtonModelBuilder id(long arg0) {
    super.id(arg0);
    return this;
  }

  public AddButtonModelBuilder text(String text) {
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
    if (!(o instanceof AddButtonModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    AddButtonModel that = (AddButtonModelBuilder) o;

    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // Listeners are compared only by whether each is set, so replacing one listener with another
    // does not count as a content change in Epoxy's diff.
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
    return R.layout.item_add_button;
  }

  @Override
  public String toString() {
    return "AddButtonModel_{" +
        "text=" + text +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
