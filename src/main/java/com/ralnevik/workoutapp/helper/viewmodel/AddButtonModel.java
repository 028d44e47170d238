/*
 * Epoxy model showing one button whose label and click listener come from the public text and
 * clickListener fields. These are copied onto the holder's button each time Epoxy binds it.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class AddButtonModel extends EpoxyModelWithHolder<AddButtonModel.Holder> {

  public String text;

  public View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    holder.addButton.setText(text);
    // This is set on every bind, so a null listener also removes one left on a reused holder.
    holder.addButton.setOnClickListener(clickListener);
  }

  public static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.add_button)
    Button addButton;

  }

}
