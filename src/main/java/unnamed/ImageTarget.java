/*
 * Callback that receives a ready resource plus a handle to get or set the current drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> {
    boolean onResourceReady(R resource, SizeCallback callback);

    public interface SizeCallback {
        Drawable getDrawable();

        void setDrawable(Drawable drawable);
    }
}
