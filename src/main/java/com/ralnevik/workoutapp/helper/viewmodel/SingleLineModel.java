/*
 * Epoxy model for a row with an icon and one line of text. bind sets the image from the
 * imageResource id, the text, and the click listener on the row view returned by the holder's
 * getItemView.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class SingleLineModel extends EpoxyModelWithHolder<SingleLineModel.Holder> {

  public View.OnClickListener clickListener;

  public int imageResource;

  public String text;

  @Override
  public void bind(Holder holder) {
    // All three values are rewritten on every bind, so nothing from a model previously bound to a
    // reused holder remains.
    holder.singleLineImageView.setImageResource(imageResource);
    holder.singleLineTextView.setText(text);

    // The listener goes on the row's root view rather than the image or text, so a tap anywhere in
    // the row triggers it.
    holder.getItemView().setOnClickListener(clickListener);
  }

  public static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.single_line_image_view)
    ImageView singleLineImageView;

    @BindView(R.id.single_line_text_view)
    TextView singleLineTextView;

  }

}
