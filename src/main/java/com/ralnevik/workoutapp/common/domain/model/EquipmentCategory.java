/*
 * Names the equipment categories by lowercase snake_case keys and turns a key back into its
 * constant through a map filled at class load; toString returns the same key, so values
 * round-trip.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;

public enum EquipmentCategory {

  FREE_WEIGHTS("free_weights"),
  BENCHES("benches"),
  BARS("bars"),
  CABLE_MACHINES("cable_machines"),
  WEIGHT_MACHINES("weight_machines"),
  OTHER("other");

  private static final HashMap<String, EquipmentCategory> equipmentCategoryMap = new HashMap<>();

  static {
    for (EquipmentCategory equipmentCategory : values()) {
      equipmentCategoryMap.put(equipmentCategory.value, equipmentCategory);
    }
  }

  private final String value;

  EquipmentCategory(String value) {
    this.value = value;
  }

  /**
   * Unknown keys and null both give null.
   */
  public static EquipmentCategory convert(String value) {
    return equipmentCategoryMap.get(value);
  }

  @Override
  public String toString() {
    return value;
  }
}
