/*
 * Supplies one list item that shows an exercise's picture, with a loading spinner and an error
 * icon. The view model keeps the exercise and hands it to its view holder's bind. The static
 * factory inflates the layout whose resource id also serves as the view type. The holder loads the
 * standard resolution URL with Glide, and for custom exercises it also loads a blurred copy of the
 * same URL into a separate view. Listener callbacks on the main request hide the progress bar when
 * loading ends, and they show the error icon only on failure.
 */
package com.ralnevik.workoutapp.exercisedetail.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.data.model.Exercise;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ExerciseImageViewModel extends ViewModel<ExerciseImageViewModel.ViewHolder> {
    private final Exercise exercise;

    public ExerciseImageViewModel(Exercise exercise) {
        super();

        this.exercise = exercise;
    }

    /**
     * The parent is passed so the layout's params are resolved against it, but attachToRoot is
     * false because the RecyclerView attaches the item view itself.
     */
    public static ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exercise_detail_exercise_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_exercise_detail_exercise_image;
    }

    @Override
    public void bind(ViewHolder viewHolder) {
        viewHolder.bind(exercise);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.blurred_exercise_image_view)
        ImageView blurredExerciseImageView;
        @BindView(R.id.exercise_image_view)
        ImageView exerciseImageView;
        @BindView(R.id.error_image_view)
        ImageView errorImageView;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(Exercise exercise) {
            // Hides the error icon first, because a recycled holder may still show it from an
            // earlier failed load.
            errorImageView.setVisibility(View.GONE);

            if (exercise.isCustom()) {
                // Only custom exercises get the blurred backdrop: the same URL is loaded a second
                // time and blurred with radius 25 after being scaled down by a factor of 3.
                RequestBuilder<Drawable> blurredRequestBuilder = Glide.with(blurredExerciseImageView)
                        .load(exercise.getStandardResolutionUrl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)));
                blurredRequestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                blurredRequestBuilder.into(blurredExerciseImageView);
            }

            RequestBuilder<Drawable> requestBuilder = Glide.with(exerciseImageView)
                    .load(exercise.getStandardResolutionUrl());
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e,
                                            Object model,
                                            Target<Drawable> target,
                                            boolean isFirstResource) {
                    // On failure the error icon replaces the spinner. Returning false leaves Glide
                    // to notify the target as it normally would.
                    errorImageView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource,
                                               Object model,
                                               Target<Drawable> target,
                                               DataSource dataSource,
                                               boolean isFirstResource) {
                    // Returning false lets Glide put the drawable into exerciseImageView with the
                    // cross-fade. Returning true would mean the listener consumed the result and
                    // the view would not be set.
                    progressBar.setVisibility(View.GONE);

                    return false;
                }
            });
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(exerciseImageView);
        }
    }
}
