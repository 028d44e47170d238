/*
 * Keeps a running workout session visible in one ongoing foreground notification and reacts to
 * rest-timer events with a wake lock, a bell sound and vibration. Callers use start and stop,
 * which go through the Companion; start passes the session as a string extra, and onStartCommand
 * hands that string to the presenter. The presenter receives this service as its view in onCreate,
 * and the view callbacks below repost notification id 6, hold or free the wake lock, play the bell
 * or vibrate, and stop the service when the session ends. onCreate must run before any callback
 * because it sets every field, and onDestroy undoes each of those resources and clears the
 * presenter.
 */
package com.ralnevik.workoutapp.liveupdates;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.Vibrator;

import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

import java.util.Objects;

import unnamed.LiveUpdatesFormatter;
import unnamed.LiveUpdatesPresenter;
import unnamed.LiveUpdatesView;
import unnamed.NotificationHelper;
import unnamed.RestTimerState;
import com.ralnevik.workoutapp.constants.AppConstants;
import unnamed.LiveUpdatesPresenterContract;
import unnamed.Injection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutSessionLiveUpdatesService extends Service implements LiveUpdatesView {
  /**
   * Single static holder of the start and stop helpers, created once by the static initializer at
   * the end of the class.
   */
  public static final Companion companion;
  public static final int VISIBLE_LIMIT = 8;

  /**
   * Each of these fields stays null until onCreate, and every read below goes through a null check
   * that throws an uninitialized-property exception naming the field.
   */
  public NotificationManager notificationManager;
  public NotificationHelper notificationUtil;
  public LiveUpdatesFormatter formatter;
  public WakeLock wakeLock;
  public MediaPlayer mediaPlayer;
  public LiveUpdatesPresenterContract presenter;

  public static final class Companion {
    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor, and the
     * static initializer calls it with null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
      super();
    }

    /**
     * Only asks the system to stop the service; the notification, sound player and wake lock are
     * released later in onDestroy.
     */
    public final void stopService(Context context) {
      Intent intent = new Intent(context, WorkoutSessionLiveUpdatesService.class);
      context.stopService(intent);
    }

    public final void startService(Context context, String str) {
      Intent intent = new Intent(context, WorkoutSessionLiveUpdatesService.class);
      // The key "WORKOUT_SESSION" must match the one onStartCommand reads, or the presenter
      // receives an empty string.
      intent.putExtra("WORKOUT_SESSION", str);
      // A service started this way must call startForeground soon after it starts, which onCreate
      // does through startForegroundNotification.
      ContextCompat.startForegroundService(context, intent);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The presenter gets this service as its view; requireNonNull throws at once if the settings
    // repository comes back null rather than failing later inside the presenter.
    LiveUpdatesPresenterContract presenter =
        new LiveUpdatesPresenter(
            this, Objects.requireNonNull(Injection.provideSettingsRepository(this)));
    this.presenter = presenter;
    Object systemService = getSystemService(NOTIFICATION_SERVICE);
    this.notificationManager = (NotificationManager) systemService;
    this.notificationUtil = new NotificationHelper(this);
    this.formatter = new LiveUpdatesFormatter(Objects.requireNonNull(getApplicationContext()));
    Object systemService2 = getSystemService(POWER_SERVICE);
    // A partial wake lock: the CPU stays on while the screen may turn off.
    this.wakeLock =
        ((PowerManager) systemService2)
            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WorkoutSessionLiveUpdatesService::WakeLock");
    // MediaPlayer.create returns an already prepared player, so onRestFinished can call start
    // without a prepare step.
    MediaPlayer create =
        MediaPlayer.create(
            getApplicationContext(),
            R.raw.sound_notification_bell);
    this.mediaPlayer = create;
    // Must stay after notificationUtil is assigned, since startForegroundNotification reads that
    // field.
    startForegroundNotification();
  }

  /**
   * Posts a first notification under id 6, the same id that showNotification and onDestroy use, so
   * later updates replace this one instead of adding a second notification; below API 34 a type of
   * 0 passes no foreground service type.
   */
  public final void startForegroundNotification() {
    NotificationHelper notificationHelper =
        this.notificationUtil;
    if (notificationHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("notificationUtil");
      notificationHelper = null;
    }
    // On API 34+ the service is started with the special-use foreground type
    ServiceCompat.startForeground(
        this,
        6,
        notificationHelper.buildLiveUpdateBuilder().build(),
        Build.VERSION.SDK_INT >= 34
            ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            : 0);
  }

  /**
   * Collects the session id, an exercise id, the start time, a label and a subtitle, builds the
   * notification from them and reposts it under id 6.
   */
  @Override
  public void showNotification(WorkoutSession workoutSession, WorkoutSessionSet workoutSessionSet, RestTimerState restTimerState) {
    String id = workoutSession.getId();
    // Three outcomes: no set gives a null exercise id, a set whose parent exercise has an id gives
    // that id, and a set whose parent exercise id is null gives "".
    String exerciseId = "";
    if (workoutSessionSet != null) {
      LiveUpdatesPresenterContract workoutSessionPresenter =
          this.presenter;
      if (workoutSessionPresenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        workoutSessionPresenter = null;
      }
      String exerciseId2 = workoutSessionPresenter.getParentExercise(workoutSessionSet).getId();
      if (exerciseId2 != null) {
        exerciseId = exerciseId2;
      }
    } else {
      exerciseId = null;
    }
    long startDate = workoutSession.getStartDate();
    LiveUpdatesFormatter liveUpdatesFormatter =
        this.formatter;
    if (liveUpdatesFormatter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("formatter");
      liveUpdatesFormatter = null;
    }
    String label = liveUpdatesFormatter.setLabel(workoutSessionSet);
    LiveUpdatesFormatter liveUpdatesFormatter2 =
        this.formatter;
    if (liveUpdatesFormatter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("formatter");
      liveUpdatesFormatter2 = null;
    }
    String formatSubtitle = liveUpdatesFormatter2.formatSubtitle(workoutSession, workoutSessionSet, restTimerState);
    NotificationHelper notificationHelper =
        this.notificationUtil;
    if (notificationHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("notificationUtil");
      notificationHelper = null;
    }
    Notification notificationBuild =
        notificationHelper.buildLiveUpdateNotification(id, exerciseId, startDate, label, formatSubtitle, restTimerState).build();
    NotificationManager notificationManager =
        this.notificationManager;
    if (notificationManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
      notificationManager = null;
    }
    // Reusing id 6 replaces the foreground notification in place, so each update edits one
    // notification.
    notificationManager.notify(6, notificationBuild);
  }

  @Override
  public void onRestFinished() {
    MediaPlayer mediaPlayer =
        this.mediaPlayer;
    if (mediaPlayer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
      mediaPlayer = null;
    }
    // The same player is replayed on every finished rest and is only released in onDestroy.
    mediaPlayer.start();
  }

  @Override
  public void onRestEnding() {
    // A repeat index of -1 plays the vibration pattern once instead of looping it.
    Object systemService = getApplicationContext().getSystemService(VIBRATOR_SERVICE);
    ((Vibrator) systemService).vibrate(AppConstants.REST_TIMER_VIBRATION_PATTERN, -1);
  }

  /**
   * Acquires the wake lock with no timeout only when it is not already held; wake locks count
   * references by default, so skipping the check would let repeated starts stack acquisitions that
   * one release in onRestTimerStopped could not undo.
   */
  @Override
  @SuppressLint({"WakelockTimeout"})
  public void onRestTimerStarted() {
    WakeLock wakeLock;
    WakeLock wakeLock2 = this.wakeLock;
    if (wakeLock2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("wakeLock");
      wakeLock2 = null;
    }
    if (!wakeLock2.isHeld()) {
      WakeLock wakeLock3 = this.wakeLock;
      if (wakeLock3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("wakeLock");
        wakeLock = null;
      } else {
        wakeLock = wakeLock3;
      }
      wakeLock.acquire();
    }
  }

  /**
   * Releases only when held, because releasing a wake lock that is not held throws; this lets
   * onDestroy call it even when no rest timer ran.
   */
  @Override
  public void onRestTimerStopped() {
    WakeLock wakeLock;
    WakeLock wakeLock2 = this.wakeLock;
    if (wakeLock2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("wakeLock");
      wakeLock2 = null;
    }
    if (wakeLock2.isHeld()) {
      WakeLock wakeLock3 = this.wakeLock;
      if (wakeLock3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("wakeLock");
        wakeLock = null;
      } else {
        wakeLock = wakeLock3;
      }
      wakeLock.release();
    }
  }

  @Override
  public void onSessionEnded() {
    // stopSelf leads to onDestroy, which removes the notification and frees the player and the
    // wake lock.
    stopSelf();
  }

  /**
   * A missing intent or extra turns into an empty string, so the presenter's start method always
   * receives a non-null value; for example, an intent without "WORKOUT_SESSION" passes "".
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String stringExtra;
    if (intent != null) {
      stringExtra = intent.getStringExtra("WORKOUT_SESSION");
    } else {
      stringExtra = null;
    }
    if (stringExtra == null) {
      stringExtra = "";
    }
    LiveUpdatesPresenterContract workoutSessionPresenter =
        this.presenter;
    if (workoutSessionPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      workoutSessionPresenter = null;
    }
    workoutSessionPresenter.start(stringExtra);
    // Redeliver the intent if the service is killed
    return START_REDELIVER_INTENT;
  }

  @Override
  public void onDestroy() {
    NotificationManager notificationManager =
        this.notificationManager;
    if (notificationManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
      notificationManager = null;
    }
    // Removes the notification posted under id 6.
    notificationManager.cancel(6);
    MediaPlayer mediaPlayer =
        this.mediaPlayer;
    if (mediaPlayer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
      mediaPlayer = null;
    }
    mediaPlayer.release();
    // Reuses the guarded release so that a wake lock still held from a running rest timer is not
    // left behind.
    onRestTimerStopped();
    LiveUpdatesPresenterContract workoutSessionPresenter =
        this.presenter;
    if (workoutSessionPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      workoutSessionPresenter = null;
    }
    workoutSessionPresenter.clear();
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means the service cannot be bound and works only as a started service.
    return null;
  }

  /**
   * Static entry points that forward to the Companion helpers.
   */
  public static final void start(Context context, String str) {
    companion.startService(context, str);
  }

  public static final void stop(Context context) {
    companion.stopService(context);
  }

  static {
    companion = new Companion(null);
  }
}
