/*
 * Produces a blurred bitmap by first drawing the source, shrunk by the sampling factor, into a
 * pooled ARGB_8888 bitmap, then blurring that smaller bitmap with RenderScriptBlur, or with
 * FastBlur if RenderScript throws RSRuntimeException. The output stays at the reduced size; for
 * example, sampling 4 on a 400x300 source gives a 100x75 result. radius and sampling are the whole
 * identity of an instance: they feed the disk cache key, equals and hashCode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key bytes change with radius or sampling, so results cached for other settings are
        // not reused for this one.
        messageDigest.update(
                ("jp.wasabeef.glide.transformations.BlurTransformation.1" + radius + sampling).getBytes(CacheKey.CHARSET));
    }

    public final int radius;
    public final int sampling;

    public BlurTransformation(final int radius, final int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(final Context context,
                            final BitmapPool pool,
                            final Bitmap toTransform,
                            final int outWidth, final int outHeight) {
        // Integer division drops remainders: a 401x300 source with sampling 2 gets a 200x150
        // target.
        final Bitmap bitmap =
                pool.get(toTransform.getWidth() / sampling,
                        toTransform.getHeight() / sampling,
                        Bitmap.Config.ARGB_8888);

        setCanvasBitmapDensity(toTransform, bitmap);

        final Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at the origin, exactly
        // fill the smaller target.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);

        final Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of just skipping pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        try {
            return RenderScriptBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            // The fallback blurs the same downscaled bitmap with the same radius, so both paths
            // give the same kind of result.
            return FastBlur.blur(bitmap, radius, true);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof BlurTransformation) {
            final BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Built only from radius and sampling, so instances that are equal also hash equally.
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
