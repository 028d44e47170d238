/*
 * An Epoxy row that loads one image address with Glide and shows load state through the holder's
 * views. The holder's fields are filled by BaseEpoxyHolder.bindView through ButterKnife before
 * bind runs. Each bind first resets the spinner and error icon, then starts the loads. The
 * foreground request's listener is the only code that ends the loading state: on success it hides
 * the spinner, and on failure it also shows the error icon. For a custom exercise, a second
 * request loads the same address into the blurred background view.
 */
package com.ralnevik.workoutapp.exercisesummary.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * The exercise image at the top of the summary: a spinner while it loads, an error icon if it
 * fails; a custom exercise's own photo also fills the row behind it, blurred.
 */
public abstract class ExerciseImageModel extends EpoxyModelWithHolder<ExerciseImageModel.Holder> {

    /**
     * Both the foreground load and the blurred background load use this one address.
     */
    public String standardResolutionUrl;
    /**
     * When true, the background shows a blurred copy of the same image. When false, the background
     * is cleared.
     */
    public boolean custom;

    @Override
    public void bind(Holder holder) {
        // Epoxy reuses holders, so a recycled row could still show the error icon or a hidden
        // spinner from its last bind. Resetting both here starts every bind in the loading state.
        holder.errorImageView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        if (custom) {
            Glide.with(holder.blurredExerciseImageView)
                    .load(standardResolutionUrl)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.blurredExerciseImageView);
        } else {
            // Clears any blurred image left from a custom row that was bound to this holder
            // before.
            holder.blurredExerciseImageView.setImageDrawable(null);
        }
        Glide.with(holder.exerciseImageView)
                .load(standardResolutionUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.errorImageView.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide continue its normal failure handling on the
                        // target after the error icon is shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves Glide to place the drawable into
                        // exerciseImageView itself; this callback only ends the loading state.
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.exerciseImageView);
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them.
     */
    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.blurred_exercise_image_view)
        ImageView blurredExerciseImageView;

        @BindView(R.id.exercise_image_view)
        ImageView exerciseImageView;

        @BindView(R.id.error_image_view)
        ImageView errorImageView;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
    }
}
