/*
 * Builds a single text block for an Epoxy controller from one string. The text setter marks a
 * mutation, addTo registers the model and records its state, and the bind hooks compare against
 * that record; equals and hashCode compare the text on top of the base model's state.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class BodyModelBuilder extends BodyModel implements GeneratedModel<BodyModel.Holder> {
  public BodyModelBuilder text(String body) {
    onMutation();
    this.text = body;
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

  /**
   * Narrows the return type so id calls can be chained with text.
   */
  @Override
  public BodyModelBuilder id(long arg0) {
    super.id(arg0);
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
    if (!(o instanceof BodyModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    BodyModel that = (BodyModelBuilder) o;

    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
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
    return result;
  }

  /**
   * This layout is inflated for the row and, by Epoxy's default, also serves as its view type.
   */
  @Override
  public int getDefaultLayout() {
    return R.layout.item_body;
  }

  @Override
  public String toString() {
    // The log label reads body although the field is text.
    return "BodyModel_{" +
        "body=" + text +
        "}" + super.toString();
  }
}
