/*
 * Marks an exercise as compound or isolation by lowercase key. convert looks the key up in a map
 * built at class load and gives null for unknown keys or null, and toString returns the key.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;

public enum MechanicsType {

  COMPOUND("compound"),
  ISOLATION("isolation");

  private static final HashMap<String, MechanicsType> mechanicsTypeMap = new HashMap<>();

  static {
    for (MechanicsType exerciseMechanics : values()) {
      mechanicsTypeMap.put(exerciseMechanics.value, exerciseMechanics);
    }
  }

  private final String value;

  MechanicsType(String value) {
    this.value = value;
  }

  public static MechanicsType convert(String value) {
    return mechanicsTypeMap.get(value);
  }

  @Override
  public String toString() {
    return value;
  }
}
