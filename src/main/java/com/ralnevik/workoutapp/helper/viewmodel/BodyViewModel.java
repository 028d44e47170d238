/*
 * Stores one string and shows it in the single text view of the body item layout. createViewHolder
 * inflates that layout, getViewType returns the same layout id, and bind forwards the stored
 * string to the holder.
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

/**
 * Shows a body text.
 */
public class BodyViewModel extends ViewModel<BodyViewModel.ViewHolder> {
    private String body;

    public BodyViewModel(String body) {
        super();

        this.body = body;
    }

    public static BodyViewModel.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_body,
                parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        // Matches the layout used by createViewHolder, so holders created there are the ones
        // passed to bind.
        return R.layout.item_body;
    }

    @Override
    public void bind(ViewHolder viewHolder) {
        viewHolder.bind(body);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.body_text_view)
        TextView bodyTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills bodyTextView from itemView. It must run before bind, or setText would hit a
            // null field.
            ButterKnife.bind(this, itemView);
        }

        public void bind(String body) {
            this.bodyTextView.setText(body);
        }
    }
}
