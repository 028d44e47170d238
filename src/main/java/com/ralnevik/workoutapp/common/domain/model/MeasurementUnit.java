/*
 * Defines the weight, distance, size and percentage units by their symbols and converts a symbol
 * such as "kg" or "%" back to its constant, or to null when the symbol is unknown. It also fixes
 * the default units and the conversion factors.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;
import java.util.Map;

public enum MeasurementUnit {

  POUNDS("lbs"),
  KILOGRAMS("kg"),
  KILOMETRES("km"),
  MILES("mi"),
  INCHES("in"),
  CENTIMETRES("cm"),
  PERCENTAGE("%");

  /**
   * Multiply to convert: 100 lbs × 0.453592 = 45.3592 kg, and 5 mi × 1.609344 = 8.04672 km.
   */
  public static final float POUND_TO_KG = 0.453592f;
  public static final float MILE_TO_KM = 1.609344f;
  public static final MeasurementUnit DEFAULT_WEIGHT_UNIT = POUNDS;
  public static final MeasurementUnit DEFAULT_DISTANCE_UNIT = MILES;

  private static final Map<String, MeasurementUnit> measurementUnitMap = new HashMap<>();

  static {
    for (MeasurementUnit measurementUnit : values()) {
      measurementUnitMap.put(measurementUnit.unit, measurementUnit);
    }
  }

  private String unit;

  MeasurementUnit(String unit) {
    this.unit = unit;
  }

  public static MeasurementUnit convert(String value) {
    return measurementUnitMap.get(value);
  }

  @Override
  public String toString() {
    return unit;
  }
}
