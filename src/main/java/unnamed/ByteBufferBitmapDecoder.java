/*
 * Decodes a ByteBuffer into a Bitmap resource. It wraps the buffer as an ImageDecoder source and
 * delegates to SourceBitmapDecoder with the same size and options. handles accepts every buffer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final SourceBitmapDecoder resourceDecoder = new SourceBitmapDecoder();

    @Override
    public Resource<Bitmap> decode(ByteBuffer byteBuffer, int i, int i2, Options options) throws IOException {
        return this.resourceDecoder.decode(ImageDecoder.createSource(byteBuffer), i, i2, options);
    }

    @Override
    public boolean handles(ByteBuffer byteBuffer, Options options) {
        return true;
    }
}
