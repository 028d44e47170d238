/*
 * Looks up the install, installed and close buttons of the watch-app card by id and stores them in
 * the holder; unbind sets all three back to null. A missing or wrongly typed view makes
 * findRequiredViewAsType throw.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class InstallWearAppModel$Holder_ViewBinding implements Unbinder {
  public InstallWearAppModel.Holder target;

  @UiThread
  public InstallWearAppModel$Holder_ViewBinding(InstallWearAppModel.Holder target, View source) {
    this.target = target;

    target.installButton = Utils.findRequiredViewAsType(source, R.id.install_button, "field 'installButton'", MaterialButton.class);
    target.installedButton = Utils.findRequiredViewAsType(source, R.id.installed_button, "field 'installedButton'", MaterialButton.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallWearAppModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails fast with
    // IllegalStateException.
    this.target = null;

    target.installButton = null;
    target.installedButton = null;
    target.closeButton = null;
  }
}
