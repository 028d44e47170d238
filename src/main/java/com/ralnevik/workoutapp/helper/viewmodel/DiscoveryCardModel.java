/*
 * Epoxy model for a card with a title, a description and a got-it button. On each bind the title
 * and description fields become the text views' contents, and clickListener goes onto the button.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class DiscoveryCardModel extends EpoxyModelWithHolder<DiscoveryCardModel.Holder> {

  public String title;

  public String description;

  public View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    holder.titleTextView.setText(title);
    holder.descriptionTextView.setText(description);
    // Only the got-it button takes the listener; taps elsewhere on the card are not handled here.
    holder.gotItButton.setOnClickListener(clickListener);
  }

  public static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.description_text_view)
    TextView descriptionTextView;

    @BindView(R.id.got_it_button)
    Button gotItButton;

  }

}
