/*
 * Holder pairing a chosen date interval with a calendar position and the first day of the week,
 * with all three set once in the constructor and passed to the statistics view alongside
 * statistics data.
 */
package com.ralnevik.workoutapp.statistics;

import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.util.Calendar;

import unnamed.DateInterval;

public class DateSelectionData {

    private final DateInterval dateInterval;
    /**
     * The Calendar passed in is stored, not copied, so changes made to it elsewhere show through
     * getCalendar.
     */
    private final Calendar calendar;
    private final DayOfWeek firstDayOfWeek;

    public DateSelectionData(DateInterval dateInterval, Calendar calendar, DayOfWeek firstDayOfWeek) {
        this.dateInterval = dateInterval;
        this.calendar = calendar;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public DateInterval getDateInterval() {
        return dateInterval;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public DayOfWeek getFirstDayOfWeek() {
        return firstDayOfWeek;
    }
}
