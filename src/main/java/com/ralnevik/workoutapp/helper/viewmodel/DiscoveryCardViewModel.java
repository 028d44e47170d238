/*
 * Supplies a dismissible card item with a title, a description and a got-it button. The view model
 * keeps the two strings and a callback. bind passes the text to the holder and sets a click
 * listener on the button that calls the callback's onGotIt. The factory inflates the card layout,
 * whose id is also returned as the view type.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;

public class DiscoveryCardViewModel extends ViewModel<DiscoveryCardViewModel.ViewHolder> {
    private final String title;
    private final String description;
    /**
     * Called on each tap of the got-it button. A null callback fails only when the button is
     * tapped, not at bind time.
     */
    private final Callback callback;

    public DiscoveryCardViewModel(String title, String description, Callback callback) {
        super();

        this.title = title;
        this.description = description;
        this.callback = callback;
    }

    public static ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discovery_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_discovery_card;
    }

    @Override
    public void bind(ViewHolder viewHolder) {
        viewHolder.bind(title, description);

        // Set on every bind, so a recycled holder's button calls this card's callback rather than
        // that of the card it showed before.
        viewHolder.gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onGotIt();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_text_view)
        TextView titleTextView;
        @BindView(R.id.description_text_view)
        TextView descriptionTextView;
        @BindView(R.id.got_it_button)
        TextView gotItButton;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(String title, String description) {
            titleTextView.setText(title);
            descriptionTextView.setText(description);
        }
    }

    /**
     * Implemented by the card's owner to react when the user taps the got-it button.
     */
    public interface Callback {
        void onGotIt();
    }
}
