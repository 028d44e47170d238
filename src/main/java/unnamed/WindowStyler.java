/*
 * One static entry point that takes the screen's Window. Three calls work together: decor fitting
 * is switched off, then the status bar and the navigation bar both become fully transparent.
 */
package unnamed;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Lays an onboarding screen out edge to edge: its content runs behind transparent status and
 * navigation bars, and the screen pads itself by the bars' insets.
 */
public final class WindowStyler {
  private WindowStyler() {
  }

  public static void apply(Window window) {
    WindowCompat.setDecorFitsSystemWindows(window, false);
    window.setStatusBarColor(Color.TRANSPARENT);
    window.setNavigationBarColor(Color.TRANSPARENT);
  }
}
