/*
 * Abstract list item model for a schedule creator: bind loads the photo URL into a circular image,
 * formats the name into a created-by string, sets the bio and attaches the click listener to the
 * whole item view.
 */
package com.ralnevik.workoutapp.scheduleoverview.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class UserModel extends EpoxyModelWithHolder<UserModel.Holder> {

    public String profilePhotoUrl;
    public String creatorName;
    public String shortBio;
    public View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        // Shows the circle placeholder while loading, then cross-fades into the circle-cropped
        // photo; loading into a reused view replaces its earlier request.
        com.bumptech.glide.Glide.with(holder.profilePhotoImageView)
                .load(profilePhotoUrl)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.circle_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.profilePhotoImageView);

        holder.nameTextView.setText(holder.getContext().getString(R.string.created_by, creatorName));
        holder.shortBioTextView.setText(shortBio);
        // Set on every bind so a reused item view never keeps a listener from a previous model.
        holder.getItemView().setOnClickListener(clickListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.profile_photo_image_view) ImageView profilePhotoImageView;
        @BindView(R.id.name_text_view) TextView nameTextView;
        @BindView(R.id.short_bio_text_view) TextView shortBioTextView;
    }

}
