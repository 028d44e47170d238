/*
 * Actions the reminders screen can ask of its presenter. They cover loading the reminders, adding
 * one by type, deleting one, and changing whether it is enabled, its time and its weekdays.
 */
package com.ralnevik.workoutapp.reminders;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.common.data.local.model.Reminder;
import com.ralnevik.workoutapp.common.domain.model.ReminderType;
import com.ralnevik.workoutapp.settings.DayOfWeek;

public interface RemindersContract$Presenter extends BasePresenter {

    void loadReminders();

    void enableReminder(Reminder reminder, boolean value);

    void updateReminderTime(TimeData timeData);

    void toggleDayOfWeek(Reminder reminder, DayOfWeek dayOfWeek);

    void deleteReminder(Reminder reminder);

    void addReminder(ReminderType reminderType);

}
