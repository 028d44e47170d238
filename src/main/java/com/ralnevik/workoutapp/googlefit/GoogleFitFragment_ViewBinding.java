/*
 * Binds and releases the fragment's toolbar and connect button by resource id. The constructor
 * looks up each view in the inflated layout and fails if it is missing or has another type. unbind
 * clears both fields.
 */
package com.ralnevik.workoutapp.googlefit;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class GoogleFitFragment_ViewBinding implements Unbinder {
  public GoogleFitFragment target;

  public GoogleFitFragment_ViewBinding(GoogleFitFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.connectButton = Utils.findRequiredViewAsType(source, R.id.connect_button, "field 'connectButton'", Button.class);
  }

  @Override
  public void unbind() {
    GoogleFitFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after its view is gone.
    target.toolbar = null;
    target.connectButton = null;
  }
}
