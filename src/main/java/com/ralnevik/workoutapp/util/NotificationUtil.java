/*
 * Wraps a context to build the app's notifications. The constructor registers three channels on
 * Android 8.0 and later, and each public method returns a configured NotificationCompat.Builder
 * that the caller still has to post. Rest timer notifications use the rest timer channel and open
 * a three-screen back stack for a workout session and exercise. Weigh-in and workout reminders use
 * the reminders channel and open MainActivity in a fresh task. The channel ID strings passed to
 * the builders must match those created in createChannels.
 */
package com.ralnevik.workoutapp.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.workoutsession.ViewMode;
import com.ralnevik.workoutapp.workoutsession.WorkoutSessionActivity;
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;

import static android.os.Build.VERSION.SDK_INT;

public class NotificationUtil extends ContextWrapper {

    /**
     * Channels are created eagerly, so any builder made afterwards names a channel that already
     * exists.
     */
    public NotificationUtil(Context base) {
        super(base);

        createChannels();
    }

    /**
     * Looked up on each call from the wrapped context's system services.
     */
    public NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannels() {
        // NotificationChannel exists only from API 26; on older versions NotificationCompat
        // ignores the channel ID, so skipping creation is enough.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel generalChannel = new NotificationChannel(
                    "general_channel",
                    getResources().getString(R.string.general),
                    NotificationManager.IMPORTANCE_LOW);

            // For an ID that already exists, this call does not reapply settings such as
            // enableLights, so changing them needs a new channel ID.
            getNotificationManager().createNotificationChannel(generalChannel);

            NotificationChannel restTimerChannel = new NotificationChannel(
                    "rest_timer_channel",
                    getResources().getString(R.string.rest_timer),
                    NotificationManager.IMPORTANCE_LOW);
            restTimerChannel.enableLights(true);
            getNotificationManager().createNotificationChannel(restTimerChannel);

            NotificationChannel remindersChannel = new NotificationChannel(
                    "reminders_channel",
                    getResources().getString(R.string.reminders),
                    NotificationManager.IMPORTANCE_LOW);
            remindersChannel.enableLights(true);
            getNotificationManager().createNotificationChannel(remindersChannel);
        }

    }

    /**
     * Shared base for both rest timer notifications: their icon, accent color and channel.
     */
    private NotificationCompat.Builder getBaseRestTimerNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "rest_timer_channel");
        builder.setSmallIcon(R.drawable.ic_alarm);
        builder.setColor(getResources().getColor(R.color.colorAccent));

        return builder;
    }

    /**
     * The duration is formatted by formatTimerDuration, e.g. 90000 ms shows as 01:30 inside the
     * get_ready_in text; tapping opens the session stack for the given IDs.
     */
    public NotificationCompat.Builder getRestTimerNotification(long duration, String workoutSessionId, String exerciseId) {
        NotificationCompat.Builder builder = getBaseRestTimerNotification();
        builder.setContentTitle(getResources().getString(R.string.resting));
        String timeRemaining = DateUtil.formatTimerDuration(duration);
        builder.setContentText(getResources().getString(R.string.get_ready_in, timeRemaining));
        builder.setContentIntent(getWorkoutSessionPendingIntent(workoutSessionId, exerciseId));

        return builder;
    }

    public NotificationCompat.Builder getRestTimerFinishedNotification(String workoutSessionId, String exerciseId) {
        NotificationCompat.Builder builder = getBaseRestTimerNotification();
        builder.setContentTitle(getResources().getString(R.string.rest_time_is_up));
        builder.setContentText(getResources().getString(R.string.get_back_to_work));
        builder.setContentIntent(getWorkoutSessionPendingIntent(workoutSessionId, exerciseId));
        // Light settings on the builder apply only below Android 8.0; from then on the channel's
        // enableLights governs.
        builder.setLights(Color.BLUE, 1000, 1000);

        return builder;
    }

    /**
     * Tapping opens WorkoutSessionActivity with MainActivity and WorkoutSessionDetailActivity
     * behind it, so Back returns through the detail to the main screen. The detail gets the
     * session ID, the session screen gets both IDs, and both get the workout session view mode.
     */
    private PendingIntent getWorkoutSessionPendingIntent(String workoutSessionId, String exerciseId) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());

        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        Intent workoutSessionDetailIntent =
                new Intent(getApplicationContext(), WorkoutSessionDetailActivity.class);
        workoutSessionDetailIntent.putExtra("WORKOUT_SESSION", workoutSessionId);
        workoutSessionDetailIntent.putExtra("MODE", ViewMode.WORKOUT_SESSION);

        Intent workoutSessionIntent =
                new Intent(getApplicationContext(), WorkoutSessionActivity.class);
        workoutSessionIntent.putExtra("WORKOUT_SESSION", workoutSessionId);
        workoutSessionIntent.putExtra("EXERCISE", exerciseId);
        workoutSessionIntent.putExtra("MODE", ViewMode.WORKOUT_SESSION);

        stackBuilder.addNextIntent(mainIntent);
        stackBuilder.addNextIntent(workoutSessionDetailIntent);
        stackBuilder.addNextIntent(workoutSessionIntent);

        // FLAG_IMMUTABLE exists only from API 23. FLAG_CANCEL_CURRENT with request code 0 cancels
        // an earlier matching pending intent and creates a new one, so the newest IDs are the ones
        // delivered.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    public NotificationCompat.Builder getWeighInReminderNotification() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing task so MainActivity starts fresh, and
        // START_WITH_BODY_VIEW is passed as true for it to read.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("START_WITH_BODY_VIEW", true);
        PendingIntent pendingIntent;
        if(SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent =
                    PendingIntent.getActivity(getApplicationContext(),
                            0,
                            intent,
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
        } else {
            pendingIntent =
                    PendingIntent.getActivity(getApplicationContext(),
                            0,
                            intent,
                            PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // reminders_channel matches the channel created with lights enabled in createChannels.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                "reminders_channel");
        builder.setSmallIcon(R.drawable.ic_scale);
        builder.setColor(getResources().getColor(R.color.deep_orange));
        builder.setContentTitle(getResources().getString(R.string.weigh_in_reminder));
        builder.setContentText(getResources().getString(R.string.weigh_in_reminder_message));
        builder.setContentIntent(pendingIntent);
        // Plays the default sound and, through auto-cancel, is dismissed once tapped.
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setLights(Color.BLUE, 1000, 1000);
        builder.setAutoCancel(true);

        return builder;
    }

    /**
     * Same as the weigh-in reminder but with its own icon, color and text and no
     * START_WITH_BODY_VIEW extra, so MainActivity opens without it.
     */
    public NotificationCompat.Builder getWorkoutReminderNotification() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = null;
        if(SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent =
                    PendingIntent.getActivity(getApplicationContext(),
                                              0,
                                              intent,
                                              PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
        } else {
            pendingIntent =
                    PendingIntent.getActivity(getApplicationContext(),
                                              0,
                                              intent,
                                              PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                "reminders_channel");
        builder.setSmallIcon(R.drawable.ic_dumbbell);
        builder.setColor(getResources().getColor(R.color.grass_green));
        builder.setContentTitle(getResources().getString(R.string.workout_reminder));
        builder.setContentText(getResources().getString(R.string.workout_reminder_message));
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setLights(Color.BLUE, 1000, 1000);
        builder.setAutoCancel(true);

        return builder;
    }

}
