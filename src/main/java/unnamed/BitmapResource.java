/*
 * Wraps a Bitmap together with the pool it came from, so the resource can report its byte size
 * and, on recycle, put the bitmap back into that pool for reuse. The static create returns null
 * for a null bitmap, while the constructor passes both arguments through checkNotNull. initialize
 * calls prepareToDraw on the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapResource implements Resource<Bitmap>, Initializable {

    public final Bitmap bitmap;

    public final BitmapPool bitmapPool;


    public static BitmapResource create(final Bitmap object, final BitmapPool pool) {
        if (object == null) {
            return null;
        } else {
            return new BitmapResource(object, pool);
        }
    }

    public BitmapResource(final Bitmap drawable, final BitmapPool pool) {
        this.bitmap = Preconditions.checkNotNull(drawable, "Bitmap must not be null");
        this.bitmapPool = Preconditions.checkNotNull(pool, "BitmapPool must not be null");
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
        bitmapPool.put(bitmap);
    }

    @Override
    public void initialize() {
        bitmap.prepareToDraw();
    }
}
