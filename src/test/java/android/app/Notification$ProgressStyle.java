package android.app;

/**
 * Test-only: the API 36 style that androidx.core's NotificationCompat.ProgressStyle names in its
 * API 36 branch. Robolectric's SDK 35 framework lacks it, and the JVM verifier needs the class to
 * load NotificationCompat.ProgressStyle; below API 36 nothing creates one.
 */
public abstract class Notification$ProgressStyle extends Notification.Style {
}
