/*
 * Fills and clears the flatButtonTextView field of a FlatButtonViewModel.ViewHolder. It runs from
 * the ViewHolder constructor's ButterKnife.bind call, which looks this class up by binary name.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class FlatButtonViewModel$ViewHolder_ViewBinding implements Unbinder {
  public FlatButtonViewModel.ViewHolder target;

  public FlatButtonViewModel$ViewHolder_ViewBinding(FlatButtonViewModel.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no flat_button_text_view or it is not a TextView.
    target.flatButtonTextView = Utils.findRequiredViewAsType(source, R.id.flat_button_text_view, "field 'flatButtonTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FlatButtonViewModel.ViewHolder target = this.target;
    // Unbinding twice throws. Otherwise the text view reference is released after target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flatButtonTextView = null;
  }
}
