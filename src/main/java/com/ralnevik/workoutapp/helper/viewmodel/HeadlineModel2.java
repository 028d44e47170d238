/*
 * Builds a headline row for an Epoxy controller from one string, with optional string ids and a
 * span-size callback for grid layouts. The headline setter marks a mutation, addTo registers the
 * model and records its state, and the bind hooks check that this state has not changed since.
 * equals and hashCode compare the headline on top of the base model's state.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class HeadlineModel2 extends HeadlineModel implements GeneratedModel<HeadlineModel.Holder> {
  @Override
  public HeadlineModel.Holder createNewHolder(ViewParent parent) {
    return new HeadlineModel.Holder();
  }

  /**
   * Runs after binding, so a headline changed during bind is reported here with this message.
   */
  @Override
  public void handlePostBind(HeadlineModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, HeadlineModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public HeadlineModel2 headline(String headline) {
    onMutation();
    this.headline = headline;
    return this;
  }

  @Override
  public HeadlineModel2 id(long arg0) {
    super.id(arg0);
    return this;
  }

  /**
   * Epoxy derives a numeric id from the key, so two headlines built with the same key share an id.
   */
  public HeadlineModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Epoxy asks the callback for this row's span count in a grid layout; the override only narrows
   * the return type for chaining.
   */
  public HeadlineModel2 spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(HeadlineModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeadlineModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    HeadlineModel that = (HeadlineModel2) o;

    if (headline != null ? !headline.equals(that.headline) : that.headline != null) {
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
    result = 28629151 * result + (headline != null ? headline.hashCode() : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_headline;
  }

  @Override
  public String toString() {
    return "HeadlineModel_{" +
        "headline=" + headline +
        "}" + super.toString();
  }
}
