/*
 * Epoxy model for a card with a title and one value, both plain strings. They are written into the
 * holder's two text views on each bind.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class SingleValueCardModel extends EpoxyModelWithHolder<SingleValueCardModel.Holder> {

  public String title;

  public String value;

  @Override
  public void bind(Holder holder) {
    holder.titleTextView.setText(title);
    // value is set as text as-is, so any formatting such as units must already be in the string;
    // null shows as empty.
    holder.valueTextView.setText(value);
  }

  public static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.value_text_view)
    TextView valueTextView;

  }

}
