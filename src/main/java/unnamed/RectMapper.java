/*
 * Maps a rectangle to a new Rect for a given width and height.
 */
package unnamed;

import android.graphics.Rect;

public interface RectMapper {
    Rect map(final int width, final int height, final Rect rect);
}
