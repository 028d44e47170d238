/*
 * Opens a URL by handing a VIEW intent for it to the given context. When no activity can handle
 * the intent, the caller gets an IllegalArgumentException instead.
 */
package unnamed;

import androidx.compose.ui.platform.UriHandler;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AndroidUrlOpener implements UriHandler {
  public final Context context;

  public AndroidUrlOpener(Context context) {
    this.context = context;
  }

  @Override public void openUri(String url) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // The message names the URL, and the original ActivityNotFoundException is kept as the
      // cause.
      throw new IllegalArgumentException("Can't open " + url + ".", e);
    }
  }
}
