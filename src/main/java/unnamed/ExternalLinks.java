/*
 * Each social-page method reads its address from string resources and passes it to openUrl, which
 * starts a view intent for it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ralnevik.workoutapp.R;

/**
 * Opens the app's social pages and other web links in whatever app handles them.
 */
public final class ExternalLinks {

  private ExternalLinks() {
  }

  public static void openInstagram(Context context) {
    openUrl(context, context.getString(R.string.instagram_url));
  }

  public static void openReddit(Context context) {
    openUrl(context, context.getString(R.string.reddit_url));
  }

  public static void openFacebook(Context context) {
    openUrl(context, context.getString(R.string.facebook_url));
  }

  /** Without an app for the link, a short message says so. */
  public static void openUrl(Context context, String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // Needed because the context may not be an Activity, and starting an activity from any other
    // context without this flag fails.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Catching the exception means a missing handler shows a message instead of crashing the
      // caller.
      Toast.makeText(context, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
    }
  }
}
