/*
 * Epoxy model that shows its text field in the holder's bodyTextView whenever Epoxy binds it.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class BodyModel extends EpoxyModelWithHolder<BodyModel.Holder> {

  public String text;

  @Override
  public void bind(Holder holder) {
    // TextView shows an empty string for null, so an unset text clears whatever a reused holder
    // displayed.
    holder.bodyTextView.setText(text);
  }

  public static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.body_text_view)
    TextView bodyTextView;

  }

}
