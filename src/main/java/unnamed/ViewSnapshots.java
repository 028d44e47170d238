/*
 * Builds a still ImageView copy of a view, placed where that view appears inside a given
 * ViewGroup, and merges animators. captureViewSnapshot builds a matrix from the scroll offset and
 * the view and parent transforms, maps the view's bounds through it, renders with
 * drawViewToBitmap, and lays out the ImageView at the rounded bounds. drawViewToBitmap briefly
 * moves a detached view into the group's overlay so it can draw. From API 28 it records a Picture
 * and builds the bitmap from it; on older versions it draws into a software ARGB_8888 bitmap.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewSnapshots {
    public static final boolean attachCheckEnabled = true;
    public static final boolean overlayFixEnabled = true;
    /**
     * True only from API 28, the first level that has Bitmap.createBitmap(Picture).
     */
    public static final boolean pictureSupported;

    static {
        boolean supported = true;
        if (Build.VERSION.SDK_INT < 28) {
            supported = false;
        }
        pictureSupported = supported;
    }

    public static View captureViewSnapshot(ViewGroup viewGroup, View view, View scrolledView) {
        Matrix matrix = new Matrix();
        // The negative scroll offset goes in first, and MatrixUtils then appends the view's own
        // transform and the parent's transform after it.
        matrix.setTranslate((float) (-scrolledView.getScrollX()), (float) (-scrolledView.getScrollY()));
        MatrixUtils.appendViewTransform(view, matrix);
        MatrixUtils.appendParentTransform(viewGroup, matrix);
        RectF rectF = new RectF(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
        matrix.mapRect(rectF);
        int left = Math.round(rectF.left);
        int top = Math.round(rectF.top);
        int right = Math.round(rectF.right);
        int bottom = Math.round(rectF.bottom);
        ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = drawViewToBitmap(view, matrix, rectF, viewGroup);
        // A null bitmap leaves the ImageView empty, but it is still measured and placed at the
        // computed bounds.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        // 1073741824 is MeasureSpec.EXACTLY, which forces the ImageView to exactly the rounded
        // bounds so its measured size matches the layout call that follows.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(right - left, 1073741824), View.MeasureSpec.makeMeasureSpec(bottom - top, 1073741824));
        imageView.layout(left, top, right, bottom);
        return imageView;
    }

    public static Bitmap drawViewToBitmap(View view, Matrix matrix, RectF rectF, ViewGroup viewGroup) {
        Bitmap bitmap;
        boolean viewDetached = false;
        boolean groupAttached = false;
        // viewDetached records whether the view is off-window, and groupAttached whether the
        // target group is on one. A null group counts as not attached.
        if (attachCheckEnabled) {
            viewDetached = !view.isAttachedToWindow();
            groupAttached = viewGroup == null ? false : viewGroup.isAttachedToWindow();
        }
        int intdexOfChild = 0;
        ViewGroup precanvasPreviousParent = null;
        // A detached view can only draw through the attached group's overlay. If the group is
        // detached as well, null is returned before anything is moved.
        if (overlayFixEnabled && viewDetached) {
            if (!groupAttached) {
                return null;
            }
            // The old parent and the view's index in it are saved so the view can be put back at
            // the same position afterwards.
            precanvasPreviousParent = (ViewGroup) view.getParent();
            intdexOfChild = precanvasPreviousParent.indexOfChild(view);
            viewGroup.getOverlay().add(view);
        }
        int width = Math.round(rectF.width());
        int height = Math.round(rectF.height());
        // Zero or negative bounds produce no bitmap, but the view is still restored further down.
        if (width <= 0 || height <= 0) {
            bitmap = null;
        } else {
            // Limits the bitmap to about one million pixels
            float scale = Math.min(1.0f, 1048576.0f / ((float) (width * height)));
            // Example: a 2048x1024 view has 2,097,152 pixels, so scale is 0.5 and the bitmap is
            // 1024x512, or 524,288 pixels. A view of up to 1,048,576 pixels keeps scale 1.
            int scaledWidth = Math.round(((float) width) * scale);
            int scaledHeight = Math.round(((float) height) * scale);
            // The translate moves the bounds' top-left corner to the origin before scaling.
            // Because postScale also scales the earlier translation, this order puts the content
            // at 0,0 of the smaller bitmap.
            matrix.postTranslate(-rectF.left, -rectF.top);
            matrix.postScale(scale, scale);
            // The Picture path records the draw commands and converts them to a bitmap. The other
            // path draws straight into a software ARGB_8888 bitmap of the scaled size.
            if (pictureSupported) {
                Picture picture = new Picture();
                Canvas recoringCanvas = picture.beginRecording(scaledWidth, scaledHeight);
                recoringCanvas.concat(matrix);
                view.draw(recoringCanvas);
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        }
        // Reverses the overlay move by taking the view out of the overlay and adding it back to
        // its old parent at the saved index.
        if (overlayFixEnabled && viewDetached) {
            viewGroup.getOverlay().remove(view);
            precanvasPreviousParent.addView(view, intdexOfChild);
        }
        return bitmap;
    }

    /**
     * If one argument is null the other is returned unchanged, so the result is null only when
     * both are null. Two non-null animators are wrapped in a set that starts them together.
     */
    public static Animator mergeAnimators(Animator first, Animator second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{first, second});
        return animatorSet;
    }
}
