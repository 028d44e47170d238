/*
 * Builds a YouTube search link and hands it to the system as a view intent, so any app that
 * handles the link can open it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a YouTube search for a text (an exercise's name) in whatever app handles the link.
 */
public class YouTubeLauncher {

    public static void launch(Context context, String query) {
        // appendQueryParameter encodes the query, so spaces or ampersands in an exercise name
        // cannot break the link.
        Uri uri = Uri.parse("https://www.youtube.com/results").buildUpon()
                .appendQueryParameter("search_query", query)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Without NEW_TASK, a non-Activity context such as the application could not start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
