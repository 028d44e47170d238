/*
 * Creates a platform ScrollCaptureTarget from the view, its visible rectangle in local
 * coordinates, its position in the window and the callback that captures its content.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public final class ScrollCaptureTargets {

    public static ScrollCaptureTarget createTarget(View containingView, Rect localVisibleRect,
            Point positionInWindow, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(containingView, localVisibleRect, positionInWindow, callback);
    }

}
