/*
 * Supplies a card item with a tinted icon background and two lines of text, clickable only if a
 * listener is set. The view model holds the icon and color resource ids, the two strings and an
 * optional click listener. bind passes the values to the holder, then sets or clears the listener
 * on the whole item view. setOnClickListener affects the item only if called before bind, because
 * bind reads the field at that moment.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;

public class TwoLineCardViewModel extends ViewModel<TwoLineCardViewModel.ViewHolder> {
    private final String primaryText;
    private final String secondaryText;
    /**
     * Both are resource ids, not resolved values. The color id is turned into a color through the
     * holder's resources at bind time.
     */
    private final int iconResId;
    private final int colorResId;
    /**
     * Null unless setOnClickListener is called. It is not final because it is set after
     * construction.
     */
    private View.OnClickListener clickListener;

    public TwoLineCardViewModel(int iconResId, int colorResId, String primaryText, String secondaryText) {
        super();

        this.iconResId = iconResId;
        this.colorResId = colorResId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_two_line_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_two_line_card;
    }

    @Override
    public void bind(ViewHolder viewHolder) {
        viewHolder.bind(iconResId, colorResId, primaryText, secondaryText);

        // When no listener is set, any listener an earlier card attached to a recycled itemView is
        // cleared.
        if (clickListener != null) {
            viewHolder.itemView.setOnClickListener(clickListener);
        } else {
            viewHolder.itemView.setOnClickListener(null);
            // View.setOnClickListener makes the view clickable even when given null, so
            // clickability is switched off explicitly afterwards.
            viewHolder.itemView.setClickable(false);
        }
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        @BindView(R.id.icon_image_view_container)
        ViewGroup iconImageViewContainer;
        @BindView(R.id.icon_image_view)
        ImageView iconImageView;
        @BindView(R.id.primary_text_view)
        TextView primaryTextView;
        @BindView(R.id.secondary_text_view)
        TextView secondaryTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            context = itemView.getContext();
        }

        /**
         * mutate gives this container its own drawable state, so setColor does not tint other
         * views that share the layout's background state. The cast expects a GradientDrawable
         * background and throws ClassCastException for any other kind.
         */
        public void bind(int iconResId,
                         int colorResId,
                         String primaryText,
                         String secondaryText) {
            ((GradientDrawable) iconImageViewContainer.getBackground().mutate()).setColor(
                    context.getResources().getColor(colorResId));
            iconImageView.setImageResource(iconResId);
            primaryTextView.setText(primaryText);
            secondaryTextView.setText(secondaryText);
        }
    }
}
