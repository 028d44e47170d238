/*
 * Fills and clears the addButton field of an AddButtonModel.Holder. ButterKnife finds this class
 * by the holder's binary name plus _ViewBinding, so the name must match the nested class.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class AddButtonModel$Holder_ViewBinding implements Unbinder {
  public AddButtonModel.Holder target;

  public AddButtonModel$Holder_ViewBinding(AddButtonModel.Holder target, View source) {
    this.target = target;

    // Throws if the source view has no add_button or it is not a Button; the quoted field name
    // appears in that error.
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", Button.class);
  }

  @Override
  public void unbind() {
    AddButtonModel.Holder target = this.target;
    // A second unbind throws. Otherwise target is dropped and the field is nulled, so the holder
    // stops referencing the button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addButton = null;
  }
}
