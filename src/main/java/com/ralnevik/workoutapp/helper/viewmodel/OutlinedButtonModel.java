/*
 * Epoxy model for an outlined button. On each bind the text and clickListener fields are copied
 * onto the holder's button.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class OutlinedButtonModel extends EpoxyModelWithHolder<OutlinedButtonModel.Holder> {

  public String text;

  public View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    holder.button.setText(text);
    // A null clickListener removes any listener a reused holder kept from an earlier model.
    holder.button.setOnClickListener(clickListener);
  }

  public static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.button)
    Button button;

  }

}
