package com.ralnevik.workoutapp.reminders;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Reminder;
import com.ralnevik.workoutapp.common.domain.model.ReminderType;
import com.ralnevik.workoutapp.main.MainActivity;

import java.util.Calendar;

import io.realm.Realm;

/**
 * Receives a reminder's daily alarm (set by ReminderManagerImpl) and, when the reminder is still
 * on for this weekday, posts its notification; a weigh-in reminder opens the body page.
 */
public class ReminderReceiver extends BroadcastReceiver {

  private static final String CHANNEL_ID = "reminders_channel";

  @Override
  public void onReceive(Context context, Intent intent) {
    try (Realm realm = Realm.getDefaultInstance()) {
      Reminder reminder = realm.where(Reminder.class).equalTo(Reminder.ID, intent.getStringExtra("REMINDER")).findFirst();
      if (reminder == null || !reminder.isEnabled() || !isOn(reminder, Calendar.getInstance().get(Calendar.DAY_OF_WEEK))) {
        return;
      }
      boolean weighIn = reminder.getType() == ReminderType.WEIGH_IN;
      Intent open = new Intent(context, MainActivity.class);
      open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      open.putExtra("START_WITH_BODY_VIEW", weighIn);
      NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
            context.getString(R.string.reminders_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
      }
      NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
          .setSmallIcon(weighIn ? R.drawable.ic_scale : R.drawable.ic_timer)
          .setContentTitle(context.getString(weighIn ? R.string.weigh_in_reminder : R.string.workout_reminder))
          .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
          .setAutoCancel(true);
      if (weighIn) {
        notification.setContentText(context.getString(R.string.weigh_in_reminder_message));
      }
      if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
        manager.notify(reminder.getId().hashCode(), notification.build());
      }
    }
  }

  private static boolean isOn(Reminder reminder, int dayOfWeek) {
    switch (dayOfWeek) {
      case Calendar.MONDAY:
        return reminder.isMonday();
      case Calendar.TUESDAY:
        return reminder.isTuesday();
      case Calendar.WEDNESDAY:
        return reminder.isWednesday();
      case Calendar.THURSDAY:
        return reminder.isThursday();
      case Calendar.FRIDAY:
        return reminder.isFriday();
      case Calendar.SATURDAY:
        return reminder.isSaturday();
      default:
        return reminder.isSunday();
    }
  }
}
