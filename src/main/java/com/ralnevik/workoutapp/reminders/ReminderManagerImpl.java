/*
 * Schedules and cancels one daily repeating alarm per reminder through the system AlarmManager,
 * and the alarm delivers a broadcast to ReminderReceiver. Both paths build the same intent in
 * retrievePendingIntent, so the alarm that setReminder registers is the one cancelReminder later
 * finds.
 */
package com.ralnevik.workoutapp.reminders;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ralnevik.workoutapp.common.data.local.model.Reminder;

import java.util.Calendar;

import unnamed.ReminderScheduler;

public class ReminderManagerImpl implements ReminderManager, ReminderScheduler {

    private final Context context;

    public ReminderManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setReminder(Reminder reminder) {
        Calendar calendar = reminder.getCalendar();
        long currentTimeMillis = System.currentTimeMillis();
        long reminderTimeMillis = calendar.getTimeInMillis();

        // Example: with a reminder at 07:00 and the clock at 09:30, the first trigger becomes
        // 07:00 the next day. At most one day is added.
        if (reminderTimeMillis <= currentTimeMillis) {
            // Move to the next day if the time has already passed
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires on wall-clock time and wakes the device. Because the repeat is inexact,
        // the system may shift each daily firing, so it need not arrive on the exact minute.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                createPendingIntent(reminder));
    }

    @Override
    public void schedule(Reminder reminder) {
        setReminder(reminder);
    }

    @Override
    public void cancelReminder(Reminder reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE makes the lookup return null when no matching intent is registered, for
        // example for a reminder that was never scheduled. That is why the null check follows.
        PendingIntent existingPendingIntent = getExistingPendingIntent(reminder);
        if (existingPendingIntent != null) {
            alarmManager.cancel(existingPendingIntent);
        }
    }

    private PendingIntent getExistingPendingIntent(Reminder reminder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // API 31 requires an explicit mutability flag
            return retrievePendingIntent(reminder, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        } else {
            return retrievePendingIntent(reminder, PendingIntent.FLAG_NO_CREATE);
        }
    }

    private PendingIntent createPendingIntent(Reminder reminder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // API 31 requires an explicit mutability flag
            return retrievePendingIntent(reminder, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            // FLAG_CANCEL_CURRENT drops any earlier intent for the same reminder, so scheduling
            // again replaces the old alarm rather than adding a second one.
            return retrievePendingIntent(reminder, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    private PendingIntent retrievePendingIntent(Reminder reminder, int flag) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        // Every reminder shares request code 0, so the id set as the action is what keeps their
        // pending intents apart. Extras are ignored when intents are matched.
        intent.setAction(reminder.getId());
        intent.putExtra("REMINDER", reminder.getId());
        return PendingIntent.getBroadcast(context, 0, intent, flag);
    }

}
