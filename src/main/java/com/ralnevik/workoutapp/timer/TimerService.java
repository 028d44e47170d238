/*
 * Runs a rest countdown as a foreground service and reports it through a single notification.
 * onStartCommand reads the duration from the DURATION extra, promotes the service with a progress
 * notification and starts a Countdown. Each tick, about one per second, updates that notification
 * and vibrates once near the end. On finish the Countdown swaps in the idle notification and plays
 * a bell. All posts use id 4, so each one replaces the last, and onDestroy cancels the timer and
 * that notification and releases the player.
 */
package com.ralnevik.workoutapp.timer;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.ralnevik.workoutapp.R;

import unnamed.NotificationHelper;
import com.ralnevik.workoutapp.constants.AppConstants;

public final class TimerService extends Service {
  public NotificationHelper notificationUtil;
  public MediaPlayer mediaPlayer;

  /**
   * Holds the active timer so a new start or onDestroy can cancel it; it is null until the first
   * start.
   */
  public CountDownTimer countDownTimer;

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means no client can bind; the service is driven only by start intents.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    notificationUtil = new NotificationHelper(getApplicationContext());
    mediaPlayer =
        MediaPlayer.create(getApplicationContext(), R.raw.sound_notification_bell);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }

    NotificationManagerCompat.from(getApplicationContext()).cancel(4);
    mediaPlayer.release();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent leaves the duration at 0, so the countdown finishes at once and goes straight
    // to the idle notification.
    long timerDuration = 0;
    if (intent != null) {
      timerDuration = intent.getLongExtra("DURATION", 0);
    }

    // The foreground notification uses id 4, the same id the tick updates reuse, so later notify
    // calls overwrite it in place.
    startForeground(4, notificationUtil.buildRestTimerProgressNotification(timerDuration).build());
    startCountdown(timerDuration);
    // START_NOT_STICKY means the system does not recreate the service after its process is killed.
    return START_NOT_STICKY;
  }

  public final void showRunningNotification(long timeLeftMillis) {
    // Updates are posted only while POST_NOTIFICATIONS is granted; otherwise the tick skips the
    // update silently.
    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
      NotificationManagerCompat settings = NotificationManagerCompat.from(getApplicationContext());
      Notification notification = notificationUtil.buildRestTimerProgressNotification(timeLeftMillis).build();
      settings.notify(4, notification);
    }
  }

  public final void showIdleNotification() {
    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
      NotificationManagerCompat settings = NotificationManagerCompat.from(getApplicationContext());
      Notification notification = notificationUtil.buildRestTimerNotification().build();
      settings.notify(4, notification);
    }
  }

  public final void startCountdown(long timerDuration) {
    // Cancels any earlier timer before replacing it, so only one timer ticks at a time.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    countDownTimer = new TimerService.Countdown(timerDuration, this).start();
  }

  public final void vibrate() {
    Object systemService = getApplicationContext().getSystemService(VIBRATOR_SERVICE);
    Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
    if (vibrator != null) {
      vibrator.vibrate(AppConstants.REST_TIMER_VIBRATION_PATTERN, -1);
    }
  }

  public static final class Countdown extends CountDownTimer {
    public final TimerService service;

    public Countdown(long timerDuration, TimerService service) {
      // A 1000 ms interval gives roughly one onTick per second; for example, 60000 ms ticks near
      // 60000, 59000 and so on down to the last second.
      super(timerDuration, 1000);
      this.service = service;
    }

    @Override public void onTick(long millisUntilFinished) {
      // Vibrate once when about three seconds are left.
      if (millisUntilFinished > 2000 && millisUntilFinished <= 3000) {
        service.vibrate();
      }

      service.showRunningNotification(millisUntilFinished);
    }

    @Override public void onFinish() {
      service.showIdleNotification();
      // Plays the bell loaded in onCreate; the player is released only in onDestroy.
      service.mediaPlayer.start();
    }
  }
}
