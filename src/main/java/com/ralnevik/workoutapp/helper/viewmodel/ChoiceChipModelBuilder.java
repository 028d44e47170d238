/*
 * Builds a selectable chip with text, a checked flag and a click listener for an Epoxy controller.
 * Every setter marks a mutation first, addTo registers the model and records its state, and the
 * bind hooks check that this state is unchanged. equals and hashCode compare text, the checked
 * flag and whether a listener is set, so toggling checked makes Epoxy see a content change and
 * rebind the chip.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ChoiceChipModelBuilder extends ChoiceChipModel implements
    GeneratedModel<ChoiceChipModel.Holder> {
  public ChoiceChipModelBuilder checked(boolean activated) {
    onMutation();
    this.checked = activated;
    return this;
  }

  public ChoiceChipModelBuilder clickListener(View.OnClickListener clickListener) {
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
  public ChoiceChipModelBuilder id(long arg0) {
    super.id(arg0);
    return this;
  }

  /**
   * Epoxy derives the numeric id from the key, so chips built with equal keys get equal ids.
   */
  public ChoiceChipModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ChoiceChipModelBuilder text(String text) {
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
    if (!(o instanceof ChoiceChipModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ChoiceChipModel that = (ChoiceChipModelBuilder) o;

    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // A flipped checked flag alone makes two chips unequal.
    if (checked != that.checked) {
      return false;
    }
    // Only the presence of a listener is compared, so a new listener instance on an otherwise
    // equal chip is not treated as a change.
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
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_choice_chip;
  }

  @Override
  public String toString() {
    return "ChoiceChipModel_{" +
        "text=" + text +
        ", activated=" + checked +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
