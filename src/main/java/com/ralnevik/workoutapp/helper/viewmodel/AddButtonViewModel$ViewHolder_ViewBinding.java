/*
 * Fills and clears the addButton field of an AddButtonViewModel.ViewHolder. It runs when
 * ViewHolder's constructor calls ButterKnife.bind, which resolves this class from the holder's
 * binary name.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class AddButtonViewModel$ViewHolder_ViewBinding implements Unbinder {
  public AddButtonViewModel.ViewHolder target;

  public AddButtonViewModel$ViewHolder_ViewBinding(AddButtonViewModel.ViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated layout has no add_button or that view is not a Button, so a
    // mismatched layout fails at construction.
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", Button.class);
  }

  @Override
  public void unbind() {
    AddButtonViewModel.ViewHolder target = this.target;
    // Guards against a second unbind, then nulls the button so the holder no longer keeps it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addButton = null;
  }
}
