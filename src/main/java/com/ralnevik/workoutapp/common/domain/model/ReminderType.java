/*
 * Turns reminder types into their stored text and back. toString gives the lowercase key, and
 * convert looks the key up in a map filled from every constant when the enum loads.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;

/**
 * Kinds of reminder; the lowercase key is what gets stored.
 */
public enum ReminderType {

  WORKOUT("workout"),
  WEIGH_IN("weigh_in");

  private static final HashMap<String, ReminderType> reminderTypeMap = new HashMap<>();

  static {
    // The keys are distinct, so the map is one-to-one; for example, convert("weigh_in") gives
    // WEIGH_IN.
    for (ReminderType reminderType : values()) {
      reminderTypeMap.put(reminderType.value, reminderType);
    }
  }

  private final String value;

  ReminderType(String value) {
    this.value = value;
  }

  /**
   * Returns null if the key is unknown or null.
   */
  public static ReminderType convert(String value) {
    return reminderTypeMap.get(value);
  }

  @Override
  public String toString() {
    return value;
  }
}
