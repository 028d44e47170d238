/*
 * Decodes animated WebP, and on API 31 and later animated AVIF, into an AnimatedImageDrawable
 * wrapped as a Resource. The two nested ResourceDecoder adapters share one AnimatedImageDecoder.
 * Their handles calls read the header with the shared parser list and decide through
 * isAnimatedFormat. Their decode calls build an ImageDecoder.Source and go through the common
 * decode method. A stream is first read into a ByteBuffer, so both kinds of input reach
 * ImageDecoder the same way, and AnimatedDrawableResource reports the size and stops playback on
 * recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedImageDecoder {
    public final ArrayPool arrayPool;
    /**
     * Header parsers that ImageHeaderParserUtils.getType tries in order to classify the input;
     * only the stream check also passes arrayPool.
     */
    public final List<ImageHeaderParser> decoders;

    public AnimatedImageDecoder(List<ImageHeaderParser> list, ArrayPool arrayPool) {
        this.decoders = list;
        this.arrayPool = arrayPool;
    }

    public static ResourceDecoder<ByteBuffer, Drawable> createByteBufferDecoder(List<ImageHeaderParser> list, ArrayPool arrayPool) {
        return new ByteBufferDecoder(new AnimatedImageDecoder(list, arrayPool));
    }

    public static ResourceDecoder<InputStream, Drawable> createStreamDecoder(List<ImageHeaderParser> list, ArrayPool arrayPool) {
        return new StreamDecoder(new AnimatedImageDecoder(list, arrayPool));
    }

    /**
     * The requested width i, height i2 and options go to HeaderListener, which ImageDecoder calls
     * once the header is read. A drawable that is not an AnimatedImageDrawable, such as a still
     * image decoded as a bitmap drawable, is not returned: it fails with IOException.
     */
    public Resource<Drawable> decode(ImageDecoder.Source source, int i, int i2, Options options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderListener(i, i2, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    public boolean isAnimatedStream(InputStream inputStream) throws IOException {
        return isAnimatedFormat(ImageHeaderParserUtils.getType(this.decoders, inputStream, this.arrayPool));
    }

    /**
     * ANIMATED_WEBP is accepted on every API level, but ANIMATED_AVIF counts only when SDK_INT is
     * 31 or higher, so on older devices handles returns false for AVIF input.
     */
    public final boolean isAnimatedFormat(ImageHeaderParser.ImageType imageType) {
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    public boolean isAnimatedBuffer(ByteBuffer byteBuffer) throws IOException {
        return isAnimatedFormat(ImageHeaderParserUtils.getType(this.decoders, byteBuffer));
    }

    public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        public final AnimatedImageDecoder decoder;

        @Override
        public Resource<Drawable> decode(ByteBuffer byteBuffer, int i, int i2, Options options) throws IOException {
            return this.decoder.decode(ImageDecoder.createSource(byteBuffer), i, i2, options);
        }

        @Override
        public boolean handles(ByteBuffer byteBuffer, Options options) throws IOException {
            return this.decoder.isAnimatedBuffer(byteBuffer);
        }

        public ByteBufferDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }
    }

    public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
        public final AnimatedImageDecoder decoder;

        public StreamDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }

        @Override
        public boolean handles(InputStream inputStream, Options options) throws IOException {
            return this.decoder.isAnimatedStream(inputStream);
        }

        @Override
        public Resource<Drawable> decode(InputStream inputStream, int i, int i2, Options options) throws IOException {
            // The whole stream is read into a ByteBuffer first, so the source is built the same
            // way as in ByteBufferDecoder.
            return this.decoder.decode(ImageDecoder.createSource(StreamUtils.toByteBuffer(inputStream)), i, i2, options);
        }
    }

    public static final class AnimatedDrawableResource implements Resource<Drawable> {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public int getSize() {
            // Estimates bytes as width × height × bytes per ARGB_8888 pixel × 2. For a 100 × 50
            // drawable at 4 bytes per pixel, that is 100 × 50 × 4 × 2 = 40,000.
            return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * BitmapConfigs.bytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public AnimatedImageDrawable get() {
            return this.drawable;
        }

        /**
         * Recycling stops playback and drops the animation callbacks; this resource still holds
         * the drawable afterwards.
         */
        @Override
        public void recycle() {
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }
}
