/*
 * Gives each body measurement a readable label that toString returns, such as "Body fat
 * percentage"; there is no reverse lookup.
 */
package com.ralnevik.workoutapp.common.domain.model;

public enum MeasurementName {

  WEIGHT("Weight"),
  BODY_FAT_PERCENTAGE("Body fat percentage"),
  BONE_MASS_PERCENTAGE("Bone mass percentage"),
  MUSCLE_MASS_PERCENTAGE("Muscle mass percentage"),
  WATER_PERCENTAGE("Water percentage"),
  SHOULDERS("Shoulders"),
  BUST("Bust"),
  NECK("Neck"),
  CHEST("Chest"),
  HIPS("Hips"),
  WAIST("Waist"),
  LEFT_BICEP("Left bicep"),
  RIGHT_BICEP("Right bicep"),
  LEFT_FOREARM("Left forearm"),
  RIGHT_FOREARM("Right forearm"),
  LEFT_CALF("Left calf"),
  RIGHT_CALF("Right calf"),
  LEFT_THIGH("Left thigh"),
  RIGHT_THIGH("Right thigh");

  /**
   * This field is separate from Enum's own name, so name() still returns the identifier, for
   * example BODY_FAT_PERCENTAGE, while toString returns the label.
   */
  private final String name;

  MeasurementName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
