/*
 * Card row with one line of text, where the whole card and not just the text reacts to taps;
 * bind() sets both the text and the listener.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class SingleLineCardModel extends EpoxyModelWithHolder<SingleLineCardModel.Holder> {

  String text;

  View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    holder.singleLineTextView.setText(text);
    // Set on every bind, so a null listener removes one left on a recycled view by an earlier row.
    holder.getItemView().setOnClickListener(clickListener);
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.single_line_text_view)
    TextView singleLineTextView;

  }

}
