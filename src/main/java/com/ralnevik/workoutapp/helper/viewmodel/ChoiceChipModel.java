/*
 * Epoxy model for a chip whose checked state is driven only by the model. Clicks go through
 * onChipClick, which undoes the chip's own toggle before calling clickListener.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.google.android.material.chip.Chip;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class ChoiceChipModel extends EpoxyModelWithHolder<ChoiceChipModel.Holder> {

  public String text;

  public boolean checked;

  public View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    holder.chip.setText(text);
    holder.chip.setChecked(checked);
    // The lambda captures this model and this holder, so a tap restores the checked value of the
    // model bound to it.
    holder.chip.setOnClickListener(view -> onChipClick(holder, view));
  }

  public final void onChipClick(Holder holder, View view) {
    // Keep state as defined in view model
    holder.chip.setChecked(checked);

    // With no listener, a click only restores the state.
    if (clickListener != null) {
      clickListener.onClick(view);
    }
  }

  public static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.chip)
    Chip chip;
  }

}
