package unnamed;

import android.view.WindowManager;

/**
 * Writes the given display cutout mode directly into window layout params.
 */
public final class WindowLayoutUtils {

    public static void setCutoutMode(WindowManager.LayoutParams lp, int layoutInDisplayCutoutMode) {
        lp.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

}
