/*
 * A WorkManager job that builds a NotificationHelper from the application context and posts the
 * free-trial notification only if the post-notifications permission is held at run time.
 */
package com.ralnevik.workoutapp.freetrial;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.NotificationHelper;

/**
 * The free-trial reminder that NotificationHelper.scheduleFreeTrialReminder schedules: posts the
 * trial-expiring notification when notifications may be posted.
 */
public class FreeTrialReminderWorker extends Worker {
    /**
     * A fixed id, so a repeated run replaces the posted notification instead of adding a second
     * one.
     */
    public static final int NOTIFICATION_ID = 5;

    public FreeTrialReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        if (notificationHelper.hasPostNotificationsPermission()) {
            NotificationManagerCompat.from(getApplicationContext())
                    .notify(NOTIFICATION_ID, notificationHelper.buildFreeTrialNotification().build());
        }
        // Reports success even when nothing was posted, so WorkManager does not retry a reminder
        // that cannot be shown.
        return Result.success();
    }
}
