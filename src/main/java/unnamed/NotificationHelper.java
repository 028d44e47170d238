/*
 * Context wrapper that creates the app's notification channels when constructed and builds
 * NotificationCompat.Builder instances for workout, reminder, rest-timer and live-update
 * notifications, each tied to one of those channel ids. The class never posts anything itself;
 * callers take a builder and post it. Each builder carries a PendingIntent that opens
 * MainActivity, WorkoutSessionActivity or a back stack assembled with TaskStackBuilder. canNotify
 * combines the runtime permission, app-level enablement and the live-update channel's importance,
 * and canPostPromoted gates the promoted-only parts of the live update. It also schedules a
 * one-shot WorkManager job for the free-trial reminder.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.freetrial.FreeTrialReminderWorker;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.workoutsession.WorkoutSessionActivity;
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;

import java.util.concurrent.TimeUnit;

public class NotificationHelper extends ContextWrapper {
  public NotificationHelper(Context base) {
    super(base);
    // Channels are created up front so every builder below names a channel that exists; creating
    // an existing id again does not reset the importance the user chose.
    createNotificationChannels();
  }

  public final boolean canPostPromoted() {
    // Promoted notifications exist only from API 36; below that this reports false, so
    // promoted-only content is skipped.
    if (Build.VERSION.SDK_INT >= 36) {
      return NotificationManagerCompat.from(this).canPostPromotedNotifications();
    }
    return false;
  }

  /**
   * All three checks must pass, so a user who turns off only the live-updates channel makes this
   * false even though the other channels still work.
   */
  public boolean canNotify() {
    return hasPostNotificationsPermission()
        && areNotificationsEnabled()
        && isLiveUpdatesChannelEnabled();
  }

  public final void createNotificationChannels() {
    // Channels exist only from Android O; on older versions the channel ids given to the builders
    // are ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel backgroundChannel =
          new NotificationChannel(
              "general_channel",
              getResources().getString(R.string.general),
              NotificationManager.IMPORTANCE_HIGH);
      getNotificationManager().createNotificationChannel(backgroundChannel);

      NotificationChannel reminderChannel =
          new NotificationChannel(
              "reminders_channel",
              getResources().getString(R.string.reminders),
              NotificationManager.IMPORTANCE_HIGH);
      reminderChannel.enableLights(true);
      getNotificationManager().createNotificationChannel(reminderChannel);

      NotificationChannel restTimerChannel =
          new NotificationChannel(
              "rest_timer_channel",
              getResources().getString(R.string.timer),
              NotificationManager.IMPORTANCE_LOW);
      restTimerChannel.enableLights(true);
      getNotificationManager().createNotificationChannel(restTimerChannel);

      NotificationChannel liveUpdateChannel =
          new NotificationChannel(
              "workout_session_live_updates_channel",
              getResources().getString(R.string.workout_session),
              NotificationManager.IMPORTANCE_DEFAULT);
      getNotificationManager().createNotificationChannel(liveUpdateChannel);
      // Removes the rest_timer_finished_channel id, which nothing here creates, so it does not
      // remain in the app's channel list.
      getNotificationManager().deleteNotificationChannel("rest_timer_finished_channel");
    }
  }

  /**
   * Back stack is MainActivity then WorkoutSessionDetailActivity, so a tap opens the session
   * detail and Back returns to the main screen.
   */
  public NotificationCompat.Builder buildWorkoutInProgressNotification(String workoutSessionId) {
    TaskStackBuilder resultStackBuilder = TaskStackBuilder.create(getApplicationContext());

    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);

    Intent workoutSessionDetailIntent =
        new Intent(getApplicationContext(), WorkoutSessionDetailActivity.class);
    workoutSessionDetailIntent.putExtra("WORKOUT_SESSION", workoutSessionId);
    workoutSessionDetailIntent.putExtra("MODE", SessionMode.WORKOUT_SESSION);
    resultStackBuilder.addNextIntent(mainIntent);
    resultStackBuilder.addNextIntent(workoutSessionDetailIntent);

    // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent matching the same intents and request
    // code 0 before making this one; FLAG_IMMUTABLE stops the receiver from filling in the
    // intents.
    PendingIntent pendingIntent =
        resultStackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    return new NotificationCompat.Builder(this, "general_channel")
        .setSmallIcon(R.drawable.ic_dumbbell)
        .setColor(getResources().getColor(R.color.grass_green))
        .setContentTitle(getResources().getString(R.string.workout_in_progress))
        .setContentText(getResources().getString(R.string.finish_workout_reminder))
        .setContentIntent(pendingIntent)
        .setPriority(1)
        .setLights(Color.BLUE, 1000, 1000)
        .setAutoCancel(true);
  }

  public NotificationCompat.Builder buildFreeTrialNotification() {
    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
    // NEW_TASK with CLEAR_TASK discards any existing task, so MainActivity starts as a fresh root.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    PendingIntent pendingIntent =
        PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    return new NotificationCompat.Builder(this, "reminders_channel")
        .setSmallIcon(R.drawable.ic_bell)
        .setContentTitle(getResources().getString(R.string.app_name))
        .setContentText(getResources().getString(R.string.free_trial_expiring_notification_body))
        .setContentIntent(pendingIntent)
        .setPriority(1)
        .setAutoCancel(true);
  }

  public NotificationManager getNotificationManager() {
    return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
  }

  public NotificationCompat.Builder buildRestTimerNotification() {
    Intent intent = new Intent(getApplicationContext(), WorkoutSessionActivity.class);
    // SINGLE_TOP reuses WorkoutSessionActivity when it is already on top instead of stacking
    // another copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent pendingIntent =
        PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    return new NotificationCompat.Builder(this, "rest_timer_channel")
        .setSmallIcon(R.drawable.ic_hourglass)
        .setColor(getResources().getColor(R.color.colorAccent))
        .setContentTitle(getResources().getString(R.string.timer))
        .setContentText(getResources().getString(R.string.finished))
        .setContentIntent(pendingIntent);
  }

  /**
   * Shares channel and tap target with buildRestTimerNotification but shows the formatted
   * remaining value as its text and is fully visible on the lock screen.
   */
  public NotificationCompat.Builder buildRestTimerProgressNotification(
      long timerValueInMillis) {
    Intent intent = new Intent(getApplicationContext(), WorkoutSessionActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent pendingIntent =
        PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    return new NotificationCompat.Builder(this, "rest_timer_channel")
        .setSmallIcon(R.drawable.ic_hourglass)
        .setColor(getResources().getColor(R.color.colorAccent))
        .setContentTitle(getResources().getString(R.string.timer))
        .setContentText(DurationFormat.format(timerValueInMillis))
        .setContentIntent(pendingIntent)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
  }

  public NotificationCompat.Builder buildWeighInReminderNotification() {
    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("START_WITH_BODY_VIEW", true);
    PendingIntent pendingIntent =
        PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    return new NotificationCompat.Builder(this, "reminders_channel")
        .setSmallIcon(R.drawable.ic_scale)
        .setColor(getResources().getColor(R.color.deep_orange))
        .setContentTitle(getResources().getString(R.string.weigh_in_reminder))
        .setContentText(getResources().getString(R.string.weigh_in_reminder_message))
        .setContentIntent(pendingIntent)
        .setPriority(1)
        .setLights(Color.BLUE, 1000, 1000)
        .setAutoCancel(true);
  }

  public NotificationCompat.Builder buildWorkoutReminderNotification() {
    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    PendingIntent pendingIntent =
        PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    return new NotificationCompat.Builder(this, "reminders_channel")
        .setSmallIcon(R.drawable.ic_dumbbell)
        .setColor(getResources().getColor(R.color.grass_green))
        .setContentTitle(getResources().getString(R.string.workout_reminder))
        .setContentText(getResources().getString(R.string.workout_reminder_message))
        .setContentIntent(pendingIntent)
        .setPriority(1)
        .setLights(Color.BLUE, 1000, 1000)
        .setAutoCancel(true);
  }

  /**
   * Base builder for the live-update channel with an indeterminate progress style; unlike
   * buildLiveUpdateNotification it sets no title, text, start time or tap target.
   */
  public NotificationCompat.Builder buildLiveUpdateBuilder() {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "workout_session_live_updates_channel")
        .setSmallIcon(R.drawable.ic_dumbbell)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setStyle(new NotificationCompat.ProgressStyle().setProgressIndeterminate(true))
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setRequestPromotedOngoing(true);
    if (Build.VERSION.SDK_INT >= 31) {
      builder.setCategory("workout");
    }
    return builder;
  }

  public NotificationCompat.Builder buildLiveUpdateNotification(String workoutSessionId, String exerciseId, long startTime, String title, String body, RestTimerState restTimerState) {
    // Only an API-level check (31 and up), not a permission grant; it gates the timer text, the
    // progress style and the category below.
    boolean isRealtimeGranted = Build.VERSION.SDK_INT >= 31;
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "workout_session_live_updates_channel");
    builder.setSmallIcon(R.drawable.ic_dumbbell);

    // Short critical text also needs promotion to be allowed and a running rest timer; the icon
    // switches from dumbbell to alarm while that text is shown.
    if (canPostPromoted() && isRealtimeGranted && restTimerState != null) {
      builder.setShortCriticalText(DurationFormat.format(restTimerState.getRemainingMillis()));
      builder.setSmallIcon(R.drawable.ic_alarm);
    }

    if (isRealtimeGranted && restTimerState != null) {
      // With a rest timer the progress style shows its progress value; without one no style is set
      // and the notification is plain text.
      builder.setStyle(new NotificationCompat.ProgressStyle().setProgress(restTimerState.getProgress()));
    }

    // setWhen with setUsesChronometer lets the system show time elapsed since startTime without
    // re-posting, and setOnlyAlertOnce keeps repeated updates of this ongoing notification silent.
    builder.setWhen(startTime).setUsesChronometer(true).setContentTitle(title).setContentText(body).setOngoing(true).setShowWhen(true).setOnlyAlertOnce(true)
           .setContentIntent(createLiveUpdateIntent(workoutSessionId, exerciseId))
           .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
           .setRequestPromotedOngoing(true);

    if (Build.VERSION.SDK_INT >= 31) {
      builder.setCategory("workout");
    }
    return builder;
  }

  /**
   * Three-level back stack: a tap opens WorkoutSessionActivity on the given exercise, with the
   * session detail and MainActivity behind it for Back.
   */
  public final PendingIntent createLiveUpdateIntent(String workoutSessionId, String exerciseId) {
    TaskStackBuilder resultStackBuilder = TaskStackBuilder.create(getApplicationContext());
    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
    Intent workoutSessionDetailIntent = new Intent(getApplicationContext(), WorkoutSessionDetailActivity.class);
    workoutSessionDetailIntent.putExtra("WORKOUT_SESSION", workoutSessionId);
    workoutSessionDetailIntent.putExtra("MODE", SessionMode.WORKOUT_SESSION);
    Intent workoutSessionIntent = new Intent(getApplicationContext(), WorkoutSessionActivity.class);
    workoutSessionIntent.putExtra("WORKOUT_SESSION", workoutSessionId);
    workoutSessionIntent.putExtra("EXERCISE", exerciseId);
    workoutSessionIntent.putExtra("MODE", SessionMode.WORKOUT_SESSION);
    resultStackBuilder.addNextIntent(mainIntent);
    resultStackBuilder.addNextIntent(workoutSessionDetailIntent);
    resultStackBuilder.addNextIntent(workoutSessionIntent);

    return resultStackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  public boolean hasPostNotificationsPermission() {
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions count as
    // granted; 0 is PackageManager.PERMISSION_GRANTED.
    return Build.VERSION.SDK_INT >= 33
        ? ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0
        : true;
  }

  public boolean areNotificationsEnabled() {
    return NotificationManagerCompat.from(this).areNotificationsEnabled();
  }

  public final boolean isLiveUpdatesChannelEnabled() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = getNotificationManager().getNotificationChannel("workout_session_live_updates_channel");
      // A channel that was never created counts as disabled, as does one the user set to
      // importance NONE.
      return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
    // Before O there are no channels, so this check passes and app-level enablement decides alone.
    return true;
  }

  /**
   * Enqueues FreeTrialReminderWorker to run once after delayInDays days, tagged free_trial_expiry;
   * each call adds a new request, so two calls schedule two reminders.
   */
  public void scheduleFreeTrialReminder(int delayInDays) {
    OneTimeWorkRequest workRequest =
        new OneTimeWorkRequest.Builder(FreeTrialReminderWorker.class)
            .setInitialDelay(delayInDays, TimeUnit.DAYS)
            .addTag("free_trial_expiry")
            .build();
    WorkManager.getInstance(getApplicationContext()).enqueue(workRequest);
  }
}
