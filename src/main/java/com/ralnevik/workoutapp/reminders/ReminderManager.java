/*
 * Declares the two operations that schedule and cancel the alarm for one reminder.
 */
package com.ralnevik.workoutapp.reminders;

import com.ralnevik.workoutapp.common.data.local.model.Reminder;

public interface ReminderManager {

    void setReminder(Reminder reminder);

    void cancelReminder(Reminder reminder);

}
