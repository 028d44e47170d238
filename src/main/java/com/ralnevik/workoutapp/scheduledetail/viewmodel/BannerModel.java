/*
 * Shows a schedule banner made of a cover image loaded with Glide from the coverPhoto string, the
 * schedule name and a label for the training level. Bind applies the Epoxy attributes to the
 * holder's views.
 */
package com.ralnevik.workoutapp.scheduledetail.viewmodel;

import unnamed.WorkoutTextFormatter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.TrainingLevel;
import com.bumptech.glide.Glide;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_schedule_banner)
public abstract class BannerModel extends EpoxyModelWithHolder<BannerModel.Holder> {

    @EpoxyAttribute
    String coverPhoto;

    @EpoxyAttribute
    String scheduleName;

    @EpoxyAttribute
    TrainingLevel trainingLevel;

    @Override
    public void bind(Holder holder) {
        // A null cover photo shows the placeholder drawable instead of starting a load.
        if (coverPhoto != null) {
            // The same drawable serves as the placeholder while loading, and the image is
            // center-cropped and cross-faded in.
            Glide.with(holder.coverPhotoImageView)
                    .load(coverPhoto)
                    .apply(new RequestOptions()
                            .placeholder(2131230849)
                            .centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.coverPhotoImageView);
        } else {
            // Clearing first cancels any Glide request still running for this view from an earlier
            // bind, so a late result cannot replace the placeholder.
            Glide.with(holder.coverPhotoImageView).clear(holder.coverPhotoImageView);
            holder.coverPhotoImageView.setImageResource(2131230849);
        }

        holder.scheduleNameTextView.setText(scheduleName);

        // With a null level, the text view keeps whatever text it already has.
        if (trainingLevel != null) {
            holder.trainingLevelTextView.setText(WorkoutTextFormatter.trainingLevelLabel(holder.getContext(), trainingLevel));
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.cover_photo_image_view)
        ImageView coverPhotoImageView;

        @BindView(R.id.schedule_name_text_view)
        TextView scheduleNameTextView;

        @BindView(R.id.training_level_text_view)
        TextView trainingLevelTextView;
    }
}
