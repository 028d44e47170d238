/*
 * Runs a rest countdown as a foreground service. Each start command reads the duration and session
 * names from the intent and posts a running notification under id 1. It then builds a
 * TimerSession, which hands its controller back through setTimer, and prepares, subscribes and
 * starts that controller. The TimerListener methods let the timer update or finish that
 * notification, play the beep, vibrate, release the wake lock or stop the service. A partial wake
 * lock keeps the CPU running while the screen is off until the lock is released or the service is
 * destroyed.
 */
package com.ralnevik.workoutapp.service.resttimer;

import A4.TimerController;
import A4.TimerListener;
import A4.TimerSession;

import I4.NotificationHelper;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import unnamed.Injection;
import com.ralnevik.workoutapp.R;

public class RestTimerService extends Service implements TimerListener {

    private NotificationHelper notificationHelper;
    private MediaPlayer mediaPlayer;
    private TimerController timer;
    private PowerManager.WakeLock wakeLock;

    private void acquireWakeLock() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // Acquiring of wakelock unnecessary when it is already acquired
        if (wakeLock != null && wakeLock.isHeld()) {
            return;
        }
        // A lock is created only when none is held, so repeated start commands never stack
        // acquisitions. It has no timeout and stays held until releaseWakeLock runs.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RestTimerCpuWakeLock");
        wakeLock.acquire();
    }

    @Override
    public void dismiss() {
        stopSelf();
        // Running and finished notifications share id 1, so this cancel removes whichever one is
        // showing.
        notificationHelper.getNotificationManager().cancel(1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.unsubscribe();
        }

        if (notificationHelper != null) {
            notificationHelper.getNotificationManager().cancel(1);
        }

        releaseWakeLock();

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        acquireWakeLock();

        // A missing DURATION extra gives 0.
        long duration = intent.getLongExtra("DURATION", 0);
        String workoutSessionName = intent.getStringExtra("WORKOUT_SESSION");
        String workoutSessionExerciseName = intent.getStringExtra("WORKOUT_SESSION_EXERCISE");
        notificationHelper = new NotificationHelper(getApplicationContext());
        NotificationCompat.Builder builder = notificationHelper.buildRunningNotification(duration, workoutSessionName, workoutSessionExerciseName);

        // Later notify calls use the same id 1, so they replace this foreground notification in
        // place.
        startForeground(1, builder.build());

        // The previous controller is unsubscribed before the new session replaces the field, so a
        // restart does not leave two timers ticking.
        if (timer != null) {
            timer.unsubscribe();
        }
        // The new session hands itself back through setTimer
        new TimerSession(workoutSessionName, workoutSessionExerciseName, this, Injection.provideScheduler(), Injection.providePreferences(getApplicationContext()), Injection.provideAnalytics());

        // The player is created once and reused across restarts. It is released only in onDestroy.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.tone_beep);
        }

        // These calls must follow the construction above, because timer is only set through
        // setTimer.
        timer.prepare();
        timer.subscribe();
        timer.start();

        // If the system kills the service, it is restarted with the same intent, so the timer is
        // rebuilt from the original extras.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void playSound() {
        if (mediaPlayer != null) {
            // MediaPlayer.create returns null when it fails, so the beep is then skipped.
            mediaPlayer.start();
        }
    }

    @Override
    public void vibrate2(long[] pattern) {
        ((Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE))
                .vibrate(pattern, -1);

    }

    @Override
    public void showFinishedNotification(String workoutSessionName, String workoutSessionExerciseName) {
        // Without POST_NOTIFICATIONS nothing is posted, and the last notification stays as it was.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationCompat.Builder builder = notificationHelper.buildFinishedNotification(workoutSessionName, workoutSessionExerciseName);
            notificationHelper.getNotificationManager().notify(1, builder.build());
        }
    }

    @Override
    public void showRunningNotification(long timeLeftInMilliSeconds, String workoutSessionName, String workoutSessionExerciseName) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationCompat.Builder builder = notificationHelper.buildRunningNotification(timeLeftInMilliSeconds, workoutSessionName, workoutSessionExerciseName);
            notificationHelper.getNotificationManager().notify(1, builder.build());
        }
    }

    @Override
    public void releaseWakeLock() {
        // The isHeld check makes repeated calls harmless, for example a timer callback followed by
        // onDestroy.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void setTimer(TimerController timer) {
        this.timer = timer;
    }

}
