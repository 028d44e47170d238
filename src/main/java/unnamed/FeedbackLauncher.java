/*
 * Builds a send-to mail intent with a fixed recipient and a subject from resources, and starts it
 * only when some app can take it. Otherwise nothing happens and the user sees nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralnevik.workoutapp.R;

/**
 * Starts a feedback email in the user's mail app, as the older rate-the-app row did.
 */
public final class FeedbackLauncher {

    private FeedbackLauncher() {
    }

    public static void open(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: limits the chooser to mail apps; the recipient comes from EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});
        // The subject comes from resources, so it follows the device language.
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_email_subject));

        // startActivity throws when no mail app is installed.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
