/*
 * Switches both system bars to light icons through the window insets controller of the given decor
 * view.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Gives the screen's system bars light icons, for the dark, full-bleed onboarding lists drawn
 * behind them.
 */
public final class DecorViewStyler {
  private DecorViewStyler() {
  }

  public static void apply(View decorView) {
    WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(decorView);
    // The controller is null when the view has no window yet, and then nothing changes.
    if (controller != null) {
      // false asks for light icons, which stay readable on a dark background.
      controller.setAppearanceLightStatusBars(false);
      controller.setAppearanceLightNavigationBars(false);
    }
  }
}
