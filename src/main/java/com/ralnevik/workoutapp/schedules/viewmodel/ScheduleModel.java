/*
 * Epoxy model for one schedule card. bind fills the cover image through Glide, the name, an
 * optional overview line and a lock overlay, and it wires the item click. For the HOME type it
 * also fixes the card's height and side margins. The image is either loaded or cleared on every
 * bind, so a recycled card never keeps its old cover.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevik.workoutapp.R;
import com.bumptech.glide.Glide;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import unnamed.ScheduleType;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class ScheduleModel extends EpoxyModelWithHolder<ScheduleModel.Holder> {

    public ScheduleType type;
    public String coverPhoto;
    public String name;
    public String overview;
    public boolean locked;

    public View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        if (type == ScheduleType.HOME) {
            // getDimension returns pixels as a float, and the cast truncates, so 96.6 px becomes
            // 96. Other types leave the item view's layout params untouched.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    (int) holder.getContext().getResources()
                            .getDimension(R.dimen.card_view_item_height)
            );
            layoutParams.setMargins(
                    (int) holder.getContext().getResources()
                            .getDimension(R.dimen.activity_horizontal_margin),
                    0,
                    (int) holder.getContext().getResources()
                            .getDimension(R.dimen.activity_horizontal_margin),
                    0
            );
            holder.getItemView().setLayoutParams(layoutParams);
        }

        if (coverPhoto != null) {
            Glide.with(holder.getContext())
                    .load(coverPhoto)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.background_grey_gradient)
                            .lock())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.coverPhotoImageView);
        } else {
            // Clearing first cancels any Glide request still pending for this recycled view, so an
            // older cover cannot land after the placeholder is set.
            Glide.with(holder.getContext()).clear(holder.coverPhotoImageView);
            holder.coverPhotoImageView.setImageResource(R.drawable.background_grey_gradient);
        }
        // A null name shows as empty text.
        holder.scheduleNameTextView.setText(name);

        // The controller passes null when showScheduleInfo is false, and an empty string is
        // treated the same way. In both cases the row collapses instead of showing a blank line.
        if (overview == null || overview.isEmpty()) {
            holder.scheduleOverviewTextView.setVisibility(View.GONE);
        } else {
            holder.scheduleOverviewTextView.setVisibility(View.VISIBLE);
            holder.scheduleOverviewTextView.setText(overview);
        }

        holder.lockLayout.setVisibility(locked ? View.VISIBLE : View.GONE);

        // A null listener leaves the card with no click handler, as happens for the rows that
        // ScheduleCategoryController builds, since it sets no listener.
        holder.getItemView().setOnClickListener(clickListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.cover_photo_image_view)
        ImageView coverPhotoImageView;
        @BindView(R.id.schedule_name_text_view)
        TextView scheduleNameTextView;
        @BindView(R.id.schedule_overview_text_view)
        TextView scheduleOverviewTextView;
        @BindView(R.id.lock_layout)
        RelativeLayout lockLayout;
    }
}
