/*
 * Turns training levels into their stored text and back. toString gives the lowercase key, and
 * convert looks the key up in a map built from all three constants when the enum loads.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;

/**
 * Training levels of a schedule; the lowercase key is what gets stored.
 */
public enum TrainingLevel {

  BEGINNER("beginner"),
  INTERMEDIATE("intermediate"),
  ADVANCED("advanced");

  private static final HashMap<String, TrainingLevel> trainingLevelMap = new HashMap<>();

  static {
    // The keys are distinct, so each one maps back to exactly one level; for example,
    // convert("advanced") gives ADVANCED.
    for (TrainingLevel trainingLevel : values()) {
      trainingLevelMap.put(trainingLevel.value, trainingLevel);
    }
  }

  private final String value;

  TrainingLevel(String value) {
    this.value = value;
  }

  /**
   * Returns null if the key is unknown or null.
   */
  public static TrainingLevel convert(String value) {
    return trainingLevelMap.get(value);
  }

  @Override
  public String toString() {
    return value;
  }
}
