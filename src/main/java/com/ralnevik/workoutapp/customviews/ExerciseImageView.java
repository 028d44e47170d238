/*
 * Shows an exercise picture inside a rounded-corner frame, or the first letter of the exercise
 * name when no picture can be shown. Callers pass a name and up to two image URLs through
 * setImageUrls or setExercise. Both store them in the shared fields and call loadImage, which
 * picks the thumbnail URL first and the standard-resolution URL second, then loads it with Glide.
 * A missing URL or a failed Glide request ends in onLoadFailed, which swaps the image views for
 * the text view. The child view fields stay null until onFinishInflate runs, and onSizeChanged
 * rebuilds the clip path that onDraw applies.
 */
package com.ralnevik.workoutapp.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ExerciseImageView extends RelativeLayout {
    /**
     * Radius in pixels used for both corner axes of the clip path; it is read in init and defaults
     * to 0, which gives square corners.
     */
    public float cornerRadius;
    public boolean useDrawable;
    public String exerciseName;
    public String thumbnailUrl;
    public String standardResolutionUrl;
    /**
     * When true, loadImage also fills blurredImageView with a blurred copy of the same image; when
     * false, that view is cleared.
     */
    public boolean custom;
    /**
     * Rebuilt in onSizeChanged and applied in onDraw; bounds is only a reused rectangle for
     * building it.
     */
    public Path clipPath;
    public RectF bounds;

    public ImageView blurredImageView;
    public ImageView imageView;
    public TextView textView;

    public ExerciseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_exercise_image_view, this);
        // A ViewGroup skips onDraw by default, so without this the clip and the white fill in
        // onDraw would never run.
        setWillNotDraw(false);

        // index 1: corner radius, index 0: load as drawable instead of bitmap
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExerciseImageView);
        cornerRadius = a.getDimension(1, 0);
        useDrawable = a.getBoolean(0, true);
        a.recycle();

        // Width and height are still 0 at this point, so this rectangle holds no real size until
        // onSizeChanged sets it.
        bounds = new RectF(0, 0, getWidth(), getHeight());
        clipPath = new Path();
    }

    /**
     * Returns the first URL that is non-null and non-empty, thumbnail before standard resolution.
     * For example, a null thumbnail with a set standard URL yields the standard URL, and two empty
     * strings yield null.
     */
    private String getExerciseImageUrl() {
        if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
            return thumbnailUrl;
        } else if (standardResolutionUrl != null && !standardResolutionUrl.isEmpty()) {
            return standardResolutionUrl;
        } else {
            return null;
        }
    }

    public final void loadImage() {
        String exerciseImageUrl = getExerciseImageUrl();
        if (exerciseImageUrl != null) {
            // Visibility is reset on every load because an earlier failure may have hidden the
            // image views and shown the letter.
            blurredImageView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);

            // load blurred image view
            if (custom) {
                Glide.with(blurredImageView)
                    .load(exerciseImageUrl)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(blurredImageView);
            } else {
                // Clearing the drawable keeps a blurred image from an earlier exercise from
                // staying visible when this view shows a non-custom one.
                blurredImageView.setImageDrawable(null);
            }

            // load image view
            if (useDrawable) {
                Glide.with(imageView)
                    .load(exerciseImageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ExerciseImageView.this.onLoadFailed();
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target after the fallback letter is shown.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded resource on imageView as
                            // usual.
                            return false;
                        }
                    })
                    .into(imageView);

            } else {
                Glide.with(imageView)
                    .asBitmap()
                    .load(exerciseImageUrl)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            ExerciseImageView.this.onLoadFailed();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
            }
        } else {
            // With no usable URL, the letter fallback is shown and no request is started.
            onLoadFailed();
        }
    }

    public void setImageUrls(String exerciseName, String thumbnailUrl, String standardResolutionUrl, boolean custom) {
        this.exerciseName = exerciseName;
        this.thumbnailUrl = thumbnailUrl;
        this.standardResolutionUrl = standardResolutionUrl;
        this.custom = custom;
        loadImage();
    }

    public final void onLoadFailed() {
        blurredImageView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);

        // With a null or empty name, the text view keeps whatever text it already had.
        if (exerciseName != null && exerciseName.length() > 0) {
            textView.setText(Character.toString(exerciseName.charAt(0)));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clipping before the fill keeps the white background inside the rounded rectangle.
        canvas.clipPath(clipPath);
        canvas.drawColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        blurredImageView = findViewById(R.id.blurred_image_view);
        imageView = findViewById(R.id.image_view);
        textView = findViewById(R.id.text_view);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        // For example, a 200 by 100 view with a 16px radius gets a path covering 0 to 200 by 0 to
        // 100 with 16px rounded corners.
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }

    public void setExercise(Exercise exercise) {
        // A null exercise leaves the previous name, URLs and image in place.
        if (exercise == null) {
            return;
        }

        exerciseName = exercise.getName();
        thumbnailUrl = exercise.getThumbnailUrl();
        standardResolutionUrl = exercise.getStandardResolutionUrl();
        custom = exercise.isCustom();
        loadImage();
    }
}
