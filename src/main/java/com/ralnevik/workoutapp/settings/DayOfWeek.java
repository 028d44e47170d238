/*
 * Maps the day names stored in settings to enum constants and Calendar day numbers, falling back
 * to Monday for any unknown name.
 */
package com.ralnevik.workoutapp.settings;

import java.util.Calendar;

/**
 * A day of the week, as stored in the settings (the first day of the week, reminder days), with
 * its Calendar day number.
 */
public enum DayOfWeek {
  /**
   * Calendar numbers run from SUNDAY as 1 to SATURDAY as 7, so declaration order matches the
   * numbers.
   */
  SUNDAY("sunday", Calendar.SUNDAY),
  MONDAY("monday", Calendar.MONDAY),
  TUESDAY("tuesday", Calendar.TUESDAY),
  WEDNESDAY("wednesday", Calendar.WEDNESDAY),
  THURSDAY("thursday", Calendar.THURSDAY),
  FRIDAY("friday", Calendar.FRIDAY),
  SATURDAY("saturday", Calendar.SATURDAY);

  private final String dayOfWeek;
  private final int value;

  DayOfWeek(String dayOfWeek, int value) {
    this.dayOfWeek = dayOfWeek;
    this.value = value;
  }

  /** The stored form of this day. */
  public String getDayOfWeek() {
    return dayOfWeek;
  }

  /** This day as a Calendar day (Calendar.SUNDAY to Calendar.SATURDAY). */
  public int getValue() {
    return value;
  }

  /** The day stored as the given string; Monday for an unknown one. */
  public static DayOfWeek convert(String dayOfWeek) {
    // Matching is exact and case-sensitive: "friday" gives FRIDAY, but "Friday" or null gives
    // MONDAY.
    for (DayOfWeek day : values()) {
      if (day.dayOfWeek.equals(dayOfWeek)) {
        return day;
      }
    }
    return MONDAY;
  }
}
