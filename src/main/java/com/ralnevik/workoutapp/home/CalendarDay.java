/*
 * Holds one cell of the week calendar: the day's start in epoch milliseconds, whether a session
 * was completed that day, and whether it is today.
 */
package com.ralnevik.workoutapp.home;

public class CalendarDay {

    private final long date;
    private final boolean completed;
    private final boolean today;

    public CalendarDay(long date, boolean completed, boolean today) {
        this.date = date;
        this.completed = completed;
        this.today = today;
    }

    public long getDate() {
        return date;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isToday() {
        return today;
    }

}
