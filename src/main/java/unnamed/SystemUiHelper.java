/*
 * Passing false to both appearance setters asks for light bar icons, and when the view has no
 * insets controller nothing changes.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Light status and navigation bar icons over a page's dark content. */
public final class SystemUiHelper {

    /**
     * Static helpers only, so there are no instances.
     */
    private SystemUiHelper() {
    }

    public static void setupDecorView(View decorView) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(decorView);
        if (controller != null) {
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(false);
        }
    }
}
