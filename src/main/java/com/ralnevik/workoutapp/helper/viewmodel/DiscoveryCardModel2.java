/*
 * Builds a card with a title, a description and one click listener for an Epoxy controller. The
 * setters mark a mutation before writing, addTo registers the model with the controller and
 * records its state, and the pre- and post-bind hooks throw if that state changed afterwards.
 * equals and hashCode cover title, description and whether a listener is set, which is what
 * Epoxy's diff and those checks rely on.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DiscoveryCardModel2 extends DiscoveryCardModel implements
    GeneratedModel<DiscoveryCardModel.Holder> {
  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  public DiscoveryCardModel2 description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  /**
   * Stores the listener in the single clickListener field, which the log output labels
   * gotItClickListener.
   */
  public DiscoveryCardModel2 clickListener(View.OnClickListener gotItClickListener) {
    onMutation();
    this.clickListener = gotItClickListener;
    return this;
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
  public DiscoveryCardModel2 id(long arg0) {
    super.id(arg0);
    return this;
  }

  public DiscoveryCardModel2 title(String title) {
    onMutation();
    this.title = title;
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
    if (!(o instanceof DiscoveryCardModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    DiscoveryCardModel that = (DiscoveryCardModel2) o;

    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    // Two cards with different listener objects still compare equal when both have one, so
    // swapping the listener does not mark the card changed.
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
    // Hash terms follow the equals order: title, description, then a 1 or 0 for the listener's
    // presence.
    result = 28629151 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_discovery_card;
  }

  @Override
  public String toString() {
    return "DiscoveryCardModel_{" +
        "title=" + title +
        ", description=" + description +
        ", gotItClickListener=" + clickListener +
        "}" + super.toString();
  }
}
