package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Experience levels run from 1 to 5.
 */
public enum ExperienceLevel {

  ONE(1),
  TWO(2),
  THREE(3),
  FOUR(4),
  FIVE(5);

  private static final Map<Integer, ExperienceLevel> experienceLevelMap = new HashMap<>();

  static {
    for (ExperienceLevel experienceLevel : values()) {
      experienceLevelMap.put(experienceLevel.value, experienceLevel);
    }
  }

  private int value;

  ExperienceLevel(int value) {
    this.value = value;
  }

  /**
   * Any value outside 1 to 5 gives null, and so does null (a question not answered yet).
   */
  public static ExperienceLevel convert(Integer value) {
    return experienceLevelMap.get(value);
  }

  public int getValue() {
    return value;
  }
}
