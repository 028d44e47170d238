/*
 * Epoxy model for a section subheader with an optional subtitle. The subheader is always shown,
 * while the subtitle view is shown or removed from layout depending on whether subtitle has text.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class SubheaderModel extends EpoxyModelWithHolder<SubheaderModel.Holder> {

  public String subheader;

  public String subtitle;

  @Override
  public void bind(Holder holder) {
    holder.subheaderTextView.setText(subheader);

    // Both branches set visibility, because a reused holder may still be GONE or VISIBLE from an
    // earlier model. For example, subtitle "" or null gives GONE, and "3 sets" is written and
    // shown.
    if (subtitle != null && !subtitle.isEmpty()) {
      holder.subtitleTextView.setText(subtitle);
      holder.subtitleTextView.setVisibility(View.VISIBLE);
    } else {
      // The old subtitle text is left in the view but takes no space while GONE.
      holder.subtitleTextView.setVisibility(View.GONE);
    }
  }

  public static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.subheader_text_view)
    TextView subheaderTextView;

    @BindView(R.id.subtitle_text_view)
    TextView subtitleTextView;

  }

}
