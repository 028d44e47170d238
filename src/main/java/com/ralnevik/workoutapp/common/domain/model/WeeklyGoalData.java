/*
 * Holds one week's calendar days, the number of those days with a completed session, and the
 * user's weekly goal, as built by the home presenter and passed to the view.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.List;

public class WeeklyGoalData {

    private final List<CalendarDay> calendarDays;
    private final int daysCompleted;
    /**
     * An Integer rather than an int, so it can be null; the presenter passes the user preference
     * value through unchanged.
     */
    private final Integer weeklyGoal;

    public WeeklyGoalData(List<CalendarDay> calendarDays, int daysCompleted, Integer weeklyGoal) {
        this.calendarDays = calendarDays;
        this.daysCompleted = daysCompleted;
        this.weeklyGoal = weeklyGoal;
    }

    public List<CalendarDay> getCalendarDays() {
        return calendarDays;
    }

    public int getDaysCompleted() {
        return daysCompleted;
    }

    public Integer getWeeklyGoal() {
        return weeklyGoal;
    }

}
