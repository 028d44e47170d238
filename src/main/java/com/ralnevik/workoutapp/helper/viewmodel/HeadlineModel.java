/*
 * Epoxy model that places its headline field in the holder's text view each time Epoxy binds it.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class HeadlineModel extends EpoxyModelWithHolder<HeadlineModel.Holder> {

  public String headline;

  @Override
  public void bind(Holder holder) {
    // A null headline shows as empty text, so a reused holder never keeps an earlier headline.
    holder.headlineTextView.setText(headline);
  }

  public static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.headline_text_view)
    TextView headlineTextView;

  }

}
