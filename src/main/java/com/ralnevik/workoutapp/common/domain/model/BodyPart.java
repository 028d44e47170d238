/*
 * Lists the body parts with their display labels. It maps a label back to its constant through a
 * table filled once at class load, and toString prints the label.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;
import java.util.Map;

public enum BodyPart {

  ABS("Abs"),
  SHOULDERS("Shoulders"),
  CHEST("Chest"),
  TRAPS("Traps"),
  LEGS("Legs"),
  BACK("Back"),
  ARMS("Arms"),
  CARDIO("Cardio");

  private static final Map<String, BodyPart> bodyPartMap = new HashMap<>();

  static {
    for (BodyPart bodyPart : values()) {
      bodyPartMap.put(bodyPart.value, bodyPart);
    }
  }

  private final String value;

  BodyPart(String value) {
    this.value = value;
  }

  /**
   * The match is exact and case-sensitive: "Legs" gives LEGS, while "legs" or null gives null.
   */
  public static BodyPart convert(String value) {
    return bodyPartMap.get(value);
  }

  @Override
  public String toString() {
    return value;
  }
}
