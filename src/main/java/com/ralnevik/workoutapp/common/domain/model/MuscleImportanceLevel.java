/*
 * Maps the stored numbers 0 to 3 to levels and back. The static block fills a lookup keyed by each
 * constant's value, convert reads that lookup, and getValue gives the number to store or use as
 * the slider position.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;

/**
 * How much a muscle group should be trained, from 0 to 3. The value is stored, is the position of the importance slider, and orders the levels (a higher value is more important).
 */
public enum MuscleImportanceLevel {

  NOT_IMPORTANT(0),
  SOMEWHAT_IMPORTANT(1),
  IMPORTANT(2),
  VERY_IMPORTANT(3);

  /**
   * Filled once when the enum class loads. The values are distinct, so each key holds exactly one
   * constant; for example, convert(2) gives IMPORTANT.
   */
  private static final HashMap<Integer, MuscleImportanceLevel> muscleImportanceLevelMap = new HashMap<>();

  static {
    for (MuscleImportanceLevel muscleImportanceLevel : values()) {
      muscleImportanceLevelMap.put(muscleImportanceLevel.value, muscleImportanceLevel);
    }
  }

  private final int value;

  MuscleImportanceLevel(int value) {
    this.value = value;
  }

  /**
   * Returns null for a value no constant has, including null (a question not answered yet).
   */
  public static MuscleImportanceLevel convert(Integer value) {
    return muscleImportanceLevelMap.get(value);
  }

  public int getValue() {
    return value;
  }
}
