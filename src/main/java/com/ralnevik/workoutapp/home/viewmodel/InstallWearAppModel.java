/*
 * Card about the watch app. Depending on wearAppInstalled it shows either the install button or
 * the installed button, and it wires the install and close clicks to listeners supplied as model
 * attributes.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.ralnevik.workoutapp.R;
import com.google.android.material.button.MaterialButton;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

@EpoxyModelClass
public abstract class InstallWearAppModel extends EpoxyModelWithHolder<InstallWearAppModel.Holder> {

  @EpoxyAttribute public View.OnClickListener onInstallClickListener;
  @EpoxyAttribute public View.OnClickListener onCloseClickListener;

  @EpoxyAttribute public boolean wearAppInstalled;

  @Override
  public void bind(Holder holder) {
    // Exactly one of the two buttons is visible at a time. Only the install button gets a listener
    // here; the installed button gets none.
    holder.installButton.setVisibility(wearAppInstalled ? View.GONE : View.VISIBLE);
    holder.installedButton.setVisibility(wearAppInstalled ? View.VISIBLE : View.GONE);
    holder.installButton.setOnClickListener(onInstallClickListener);
    holder.closeButton.setOnClickListener(onCloseClickListener);
  }

  public static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.install_button)
    MaterialButton installButton;

    @BindView(R.id.installed_button)
    MaterialButton installedButton;

    @BindView(R.id.close_button)
    ImageButton closeButton;
  }
}
