/*
 * Fills and clears the button field of an OutlinedButtonModel.Holder. ButterKnife finds this class
 * by the holder's binary name with _ViewBinding appended.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class OutlinedButtonModel$Holder_ViewBinding implements Unbinder {
  public OutlinedButtonModel.Holder target;

  public OutlinedButtonModel$Holder_ViewBinding(OutlinedButtonModel.Holder target, View source) {
    this.target = target;

    // Throws if the layout has no view with id button or that view is not a Button.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    OutlinedButtonModel.Holder target = this.target;
    // Unbinding twice throws. After target is cleared, the button reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
