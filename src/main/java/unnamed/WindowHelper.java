/*
 * A stateless helper with one static call. It turns decor fitting off and then sets both bar
 * colours to fully transparent. The private constructor prevents instances.
 */
package unnamed;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** Lets a full-screen page draw behind the status and navigation bars (it pads itself by the insets). */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void setupWindow(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
