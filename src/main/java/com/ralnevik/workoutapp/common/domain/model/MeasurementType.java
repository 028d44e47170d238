/*
 * Classifies a measurement as weight, percentage or size by lowercase key and converts a key back
 * through a map filled at class load. Unknown keys and null give null, and toString returns the
 * key.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;
import java.util.Map;

public enum MeasurementType {

  WEIGHT("weight"),
  PERCENTAGE("percentage"),
  SIZE("size");

  private static final Map<String, MeasurementType> measurementTypeMap = new HashMap<>();

  static {
    for (MeasurementType measurementType : values()) {
      measurementTypeMap.put(measurementType.type, measurementType);
    }
  }

  private final String type;

  MeasurementType(String type) {
    this.type = type;
  }

  public static MeasurementType convert(String value) {
    return measurementTypeMap.get(value);
  }

  @Override
  public String toString() {
    return type;
  }
}
