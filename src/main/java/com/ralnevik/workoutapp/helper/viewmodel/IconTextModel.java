/*
 * Builds a single row of an icon beside text, with an optional click listener, for an Epoxy
 * controller. Setters mark a mutation before writing, addTo registers the model and records its
 * state, and the pre- and post-bind hooks check that this state is unchanged. equals and hashCode
 * compare the icon resource, the text and whether a listener is set.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class IconTextModel extends SingleLineModel implements
    GeneratedModel<SingleLineModel.Holder> {

  public IconTextModel clickListener(View.OnClickListener clickListener) {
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
  public IconTextModel id(long arg0) {
    super.id(arg0);
    return this;
  }

  /**
   * Stores the resource id in imageResource; equals compares it as a plain int.
   */
  public IconTextModel imageResourceId(int imageResourceId) {
    onMutation();
    this.imageResource = imageResourceId;
    return this;
  }

  public IconTextModel text(String text) {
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
    if (!(o instanceof IconTextModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    SingleLineModel that = (IconTextModel) o;

    // A different icon id alone makes two rows unequal, even with the same text.
    if (imageResource != that.imageResource) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // Listener identity is ignored: only whether one is set counts.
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
    // The icon id enters the hash directly, then text and listener presence follow, each after a
    // multiply by 31.
    result = 28629151 * result + imageResource;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_single_line;
  }

  @Override
  public String toString() {
    return "SingleLineModel_{" +
        "imageResourceId=" + imageResource +
        ", text=" + text +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
