/*
 * Adds chainable setters for a photo list item to PhotoModel and the hooks Epoxy calls around
 * adding, binding and unbinding it. Each setter calls onMutation before writing its field, and
 * handlePreBind and handlePostBind check that nothing changed since addTo, so all setters must run
 * before the model is added to a controller. equals and hashCode compare the photo fields by value
 * but the listeners only by whether they are set. Unbind runs the parent's unbind first and then
 * the optional unbound listener.
 */
package com.ralnevik.workoutapp.photopicker.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;

public class PhotoModel_ extends PhotoModel implements GeneratedModel<PhotoModel.Holder> {
  /**
   * Optional callbacks that are read only by the bind and unbind hooks and by equals and hashCode;
   * those compare them by presence, not by instance.
   */
  private OnModelBoundListener<PhotoModel_, PhotoModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PhotoModel_, PhotoModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PhotoModel_, PhotoModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PhotoModel_, PhotoModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public PhotoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent's addTo, so the state checked by the later bind hooks is the state as
    // of this add.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PhotoModel.Holder _holder,
      int position) {
   // Reports a change made after addTo but before binding, with the adapter position in the
   // message.
   validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PhotoModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a setter called from that listener or during bind is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(PhotoModel.Holder object) {
    // The parent's unbind comes first, so the listener sees the holder after the parent's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PhotoModel_ photoUrl(String photoUrl) {
    // Must come before the write so that a change made after the model was added is detected.
    onMutation();
    this.photoUrl = photoUrl;
    return this;
  }

  public PhotoModel_ photoColor(String photoColor) {
    onMutation();
    this.photoColor = photoColor;
    return this;
  }

  public PhotoModel_ photographerName(String photographerName) {
    onMutation();
    this.photographerName = photographerName;
    return this;
  }

  public PhotoModel_ selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public PhotoModel_ photoClickListener(View.OnClickListener photoClickListener) {
    onMutation();
    this.photoClickListener = photoClickListener;
    return this;
  }

  public PhotoModel_ photographerNameClickListener(
      View.OnClickListener photographerNameClickListener) {
    onMutation();
    this.photographerNameClickListener = photographerNameClickListener;
    return this;
  }

  @Override
  public PhotoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, empty Holder.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_photo_picker_photo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PhotoModel_)) return false;
    // The parent's equals runs first; only if it matches are the fields below compared.
    if (!super.equals(o)) return false;
    PhotoModel_ that = (PhotoModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null URLs count as equal, while one null and one set do not.
    if (photoUrl != null ? !photoUrl.equals(that.photoUrl) : that.photoUrl != null) {
      return false;
    }
    if (photoColor != null ? !photoColor.equals(that.photoColor) : that.photoColor != null) {
      return false;
    }
    if (photographerName != null ? !photographerName.equals(that.photographerName) : that.photographerName != null) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    // Click listeners count only by presence, so two models with different listener instances
    // still compare equal.
    if ((photoClickListener == null) != (that.photoClickListener == null)) {
      return false;
    }
    if ((photographerNameClickListener == null) != (that.photographerNameClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so models that are equal also hash
    // equally.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (photoUrl != null ? photoUrl.hashCode() : 0);
    result = 31 * result + (photoColor != null ? photoColor.hashCode() : 0);
    result = 31 * result + (photographerName != null ? photographerName.hashCode() : 0);
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (photoClickListener != null ? 1 : 0);
    result = 31 * result + (photographerNameClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, and the parent's text is appended after the
    // closing brace.
    return "PhotoModel_{" +
        "photoUrl=" + photoUrl +
        ", photoColor=" + photoColor +
        ", photographerName=" + photographerName +
        ", selected=" + selected +
        ", photoClickListener=" + photoClickListener +
        ", photographerNameClickListener=" + photographerNameClickListener +
        "}" + super.toString();
  }
}
