/*
 * Shows one subtitle string in an Epoxy row: bind writes the public subtitle field into the
 * holder's text view, which the view-binding class fills in.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class SubtitleModel extends EpoxyModelWithHolder<SubtitleModel.Holder> {

  public String subtitle;

  @Override
  public void bind(Holder holder) {
    holder.subtitleTextView.setText(subtitle);
  }

  public static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.subtitle_text_view)
    TextView subtitleTextView;
  }
}
