/*
 * Turns a reminder alarm into a notification. onReceive looks the reminder up in the default Realm
 * by the REMINDER extra and stops if it is missing, switched off or not set for today's weekday.
 * Otherwise it builds a workout or weigh-in notification and posts it while notifications are
 * enabled.
 */
package com.ralnevik.workoutapp.reminders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.ralnevik.workoutapp.common.data.local.model.Reminder;
import com.ralnevik.workoutapp.common.domain.model.ReminderType;

import java.util.Calendar;

import io.realm.Realm;

import unnamed.NotificationHelper;

/**
 * Receives a reminder's daily alarm (set by ReminderManagerImpl) and, when the reminder is still
 * on for this weekday, posts its notification (NotificationHelper's workout or weigh-in reminder).
 */
public class ReminderReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // try-with-resources closes the Realm at the end of the block, so the managed reminder is read
    // only inside it.
    try (Realm realm = Realm.getDefaultInstance()) {
      Reminder reminder = realm.where(Reminder.class).equalTo(Reminder.ID, intent.getStringExtra("REMINDER")).findFirst();
      if (reminder == null || !reminder.isEnabled() || !isOn(reminder, Calendar.getInstance().get(Calendar.DAY_OF_WEEK))) {
        return;
      }
      // The helper's builders open the app (a weigh-in reminder on the body page); its constructor
      // sets up the reminders channel.
      NotificationHelper notificationHelper = new NotificationHelper(context);
      NotificationCompat.Builder notification = reminder.getType() == ReminderType.WEIGH_IN
          ? notificationHelper.buildWeighInReminderNotification()
          : notificationHelper.buildWorkoutReminderNotification();
      if (notificationHelper.areNotificationsEnabled()) {
        // The notification id is the hash of the reminder's id, so a reminder's next alarm
        // replaces its earlier notification instead of adding another.
        notificationHelper.getNotificationManager().notify(reminder.getId().hashCode(), notification.build());
      }
    }
  }

  /**
   * Maps Calendar's DAY_OF_WEEK to the reminder's day flags, so Calendar.WEDNESDAY reads
   * isWednesday; among the seven weekdays, only SUNDAY is left for the default branch.
   */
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
