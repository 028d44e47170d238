/*
 * Turns stretch types into their stored text and back. toString gives the lowercase key, and
 * convert looks the key up in a map built from every constant when the enum loads.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;

/**
 * Kinds of stretch for flexibility exercises; the lowercase key is what gets stored.
 */
public enum StretchType {

  STATIC("static"),
  DYNAMIC("dynamic");

  private static final HashMap<String, StretchType> stretchTypeMap = new HashMap<>();

  static {
    // The keys are distinct, so convert("dynamic") gives DYNAMIC and a key in any other case gives
    // null.
    for (StretchType stretchType : values()) {
      stretchTypeMap.put(stretchType.value, stretchType);
    }
  }

  private final String value;

  StretchType(String value) {
    this.value = value;
  }

  /**
   * Returns null if the key is unknown or null.
   */
  public static StretchType convert(String value) {
    return stretchTypeMap.get(value);
  }

  @Override
  public String toString() {
    return value;
  }
}
