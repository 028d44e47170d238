/*
 * Fills and clears the chip field of a ChoiceChipModel.Holder. ButterKnife locates this class by
 * the holder's binary name plus _ViewBinding.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.google.android.material.chip.Chip;

import butterknife.internal.Utils;

public class ChoiceChipModel$Holder_ViewBinding implements Unbinder {
  public ChoiceChipModel.Holder target;

  public ChoiceChipModel$Holder_ViewBinding(ChoiceChipModel.Holder target, View source) {
    this.target = target;

    // Throws if no view with id chip exists or it is not a material Chip; the quoted name appears
    // in that error.
    target.chip = Utils.findRequiredViewAsType(source, R.id.chip, "field 'chip'", Chip.class);
  }

  @Override
  public void unbind() {
    ChoiceChipModel.Holder target = this.target;
    // A repeated unbind throws. Otherwise the holder's chip reference is dropped after target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chip = null;
  }
}
