/*
 * Epoxy model for one workout tile. bind loads the thumbnail through Glide with a grey gradient
 * placeholder, sets the name, shows the lock icon only when locked, and sets the click listener on
 * the whole tile.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevik.workoutapp.R;
import com.bumptech.glide.Glide;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class ScheduleWorkoutModel
        extends EpoxyModelWithHolder<ScheduleWorkoutModel.Holder> {

    public String thumbnailUrl;
    public String name;
    public boolean locked;

    public View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        // into replaces any earlier request on the same image view, so a recycled tile does not
        // show the previous thumbnail. thumbnailUrl goes to Glide with no null check, unlike the
        // cover in ScheduleModel.
        Glide.with(holder.workoutImageView)
                .load(thumbnailUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.background_grey_gradient)
                        .lock())
                .into(holder.workoutImageView);
        holder.workoutNameTextView.setText(name);
        holder.lockImageView.setVisibility(locked ? View.VISIBLE : View.GONE);

        holder.getItemView().setOnClickListener(clickListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.workout_image_view)
        ImageView workoutImageView;
        @BindView(R.id.workout_name_text_view)
        TextView workoutNameTextView;
        @BindView(R.id.lock_image_view)
        ImageView lockImageView;
    }
}
