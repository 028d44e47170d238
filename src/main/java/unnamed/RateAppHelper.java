/*
 * Builds a store intent from the app's own package name, and falls back to the matching web
 * address when no app handles that intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the store app, or in the browser when no store app is installed.
 */
public final class RateAppHelper {

  private RateAppHelper() {
  }

  public static void rateApp(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    // Needed because the context may not be an activity, and starting an activity from a
    // non-activity context requires a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ExternalLinks.openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }
  }
}
