/*
 * An Epoxy generated-style model over InstallWearAppModel's fields. Each setter calls onMutation
 * before it assigns. addTo records the hashCode, and handlePreBind and handlePostBind check that
 * it has not changed since the model was added. equals and hashCode use the installed flag by
 * value and the two listeners only by whether they are set. Swapping one non-null listener for
 * another therefore neither counts as a change for diffing nor trips the bind checks.
 * setDismissClickListener stores its argument in onCloseClickListener.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Generated-style model for InstallWearAppModel, the home card offering the watch app.
 */
public class InstallWearAppModelBuilder extends InstallWearAppModel implements GeneratedModel<InstallWearAppModel.Holder> {
  @Override
  public InstallWearAppModel.Holder createNewHolder(ViewParent parent) {
    // The holder starts empty. Epoxy binds its view before bind runs.
    return new InstallWearAppModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, InstallWearAppModel.Holder objectHolder, int position) {
    // Compares the current hashCode with the one recorded by addWithDebugValidation in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(InstallWearAppModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InstallWearAppModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  public InstallWearAppModelBuilder setInstalled(boolean installed) {
    onMutation();
    // onMutation runs first, so a change after the model was added is checked before the field
    // changes.
    this.wearAppInstalled = installed;
    return this;
  }

  public InstallWearAppModelBuilder setInstallClickListener(View.OnClickListener installClickListener) {
    onMutation();
    this.onInstallClickListener = installClickListener;
    return this;
  }

  public InstallWearAppModelBuilder setDismissClickListener(View.OnClickListener dismissClickListener) {
    onMutation();
    this.onCloseClickListener = dismissClickListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash that handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(InstallWearAppModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InstallWearAppModelBuilder)) return false;
    if (!super.equals(o)) return false;
    InstallWearAppModelBuilder that = (InstallWearAppModelBuilder) o;
    // Listeners count only by presence, the same rule hashCode follows below.
    if ((onInstallClickListener == null) != (that.onInstallClickListener == null)) return false;
    if ((onCloseClickListener == null) != (that.onCloseClickListener == null)) return false;
    if (wearAppInstalled != that.wearAppInstalled) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onInstallClickListener != null ? 1 : 0);
    result = 31 * result + (onCloseClickListener != null ? 1 : 0);
    // The flag adds 1 or 0 as the last step. Two models that differ only in this flag have hashes
    // exactly 1 apart.
    result = 31 * result + (wearAppInstalled ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the flag is listed; the listeners are left out.
    return "InstallWearAppModel_{" +
        "wearAppInstalled=" + wearAppInstalled +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // The layout Epoxy inflates when no other layout is set on the model.
    return R.layout.item_home_install_wear_app;
  }
}
