/*
 * Builds a card that shows a title and a value for an Epoxy controller. Both setters mark a
 * mutation before writing, addTo registers the model and records its state, and the pre- and
 * post-bind checks throw if that state has since changed. Because those checks and Epoxy's diff go
 * through equals and hashCode, both fields are compared in each.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CardModel extends SingleValueCardModel implements
    GeneratedModel<SingleValueCardModel.Holder> {
  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before the holder is bound, catching edits made between addTo and the bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder controller, Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CardModel id(long arg0) {
    super.id(arg0);
    return this;
  }

  public CardModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    super.unbind(object);
  }

  public CardModel value(String value) {
    onMutation();
    this.value = value;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    SingleValueCardModel that = (CardModel) o;

    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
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
    // Folds title and then value into the base hash, in the order equals checks them; a field left
    // out here would let its changes pass the bind checks.
    int result = super.hashCode();
    result = 28629151 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_single_value_card;
  }

  @Override
  public String toString() {
    return "SingleValueCardModel_{" +
        "title=" + title +
        ", value=" + value +
        "}" + super.toString();
  }
}
