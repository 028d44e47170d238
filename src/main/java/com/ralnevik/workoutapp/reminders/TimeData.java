/*
 * Bundles a reminder with a newly chosen hour and minute, so that updateReminderTime receives all
 * three values together. The fields are final, so each instance carries one unchanging request.
 */
package com.ralnevik.workoutapp.reminders;

import com.ralnevik.workoutapp.common.data.local.model.Reminder;

public class TimeData {

    private final Reminder reminder;
    private final int hourOfDay;
    private final int minute;

    public TimeData(Reminder reminder, int hourOfDay, int minute) {
        this.reminder = reminder;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    public Reminder getReminder() {
        return reminder;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinute() {
        return minute;
    }

}
