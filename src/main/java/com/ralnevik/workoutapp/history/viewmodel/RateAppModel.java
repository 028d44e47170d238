/*
 * Shows a two-button prompt whose texts depend on the current stage. bind writes the title and
 * both button labels for that stage, then attaches the negative and positive click listeners. The
 * stage and listeners are public fields that must be set before binding. The holder's views come
 * from RateAppModel$Holder_ViewBinding.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class RateAppModel extends EpoxyModelWithHolder<RateAppModel.Holder> {
    /**
     * Must be non-null before bind, because switching on a null enum throws a
     * NullPointerException.
     */
    public Stage stage;

    public View.OnClickListener negativeClickListener;

    public View.OnClickListener positiveClickListener;

    @Override
    public void bind(Holder holder) {
        // Each stage sets all three texts. This matters for a reused holder: any text left unset
        // would show a label from an earlier stage.
        switch (stage) {
            case INITIAL_PROMPT:
                holder.titleTextView.setText(holder.getContext().getString(R.string.enjoying_daily_strength));
                holder.negativeButton.setText(holder.getContext().getString(R.string.not_really));
                holder.positiveButton.setText(holder.getContext().getString(R.string.yes_exclamation));
                break;

            case FEEDBACK:
                holder.titleTextView.setText(holder.getContext().getString(R.string.give_feedback));
                holder.negativeButton.setText(holder.getContext().getString(R.string.no_thanks));
                holder.positiveButton.setText(holder.getContext().getString(R.string.ok_sure));
                break;

            // RATING uses the same button labels as FEEDBACK and differs only in the title.
            case RATING:
                holder.titleTextView.setText(holder.getContext().getString(R.string.rating_play_store));
                holder.negativeButton.setText(holder.getContext().getString(R.string.no_thanks));
                holder.positiveButton.setText(holder.getContext().getString(R.string.ok_sure));
                break;
        }

        // Listeners are reassigned on every bind. A null listener removes any click handler left
        // from an earlier model.
        holder.negativeButton.setOnClickListener(negativeClickListener);
        holder.positiveButton.setOnClickListener(positiveClickListener);
    }

    /**
     * The three prompt variants. Each needs a case in bind, or its texts would not be set.
     */
    public enum Stage {
        INITIAL_PROMPT,
        FEEDBACK,
        RATING
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.title_text_view)
        public TextView titleTextView;

        @BindView(R.id.negative_button)
        public Button negativeButton;

        @BindView(R.id.positive_button)
        public Button positiveButton;
    }
}
