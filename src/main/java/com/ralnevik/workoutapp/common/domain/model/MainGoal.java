/*
 * Lists the training goals by snake_case key; convert checks the input against each constant's
 * toString in turn, so "lose_fat" gives LOSE_FAT, and null or any other string gives null.
 */
package com.ralnevik.workoutapp.common.domain.model;

public enum MainGoal {

  BUILD_MUSCLE("build_muscle"),
  GAIN_STRENGTH("gain_strength"),
  LOSE_FAT("lose_fat");

  private String value;

  MainGoal(String value) {
    this.value = value;
  }

  public static MainGoal convert(String value) {
    if (value == null) {
      return null;
    } else if (value.equals(MainGoal.BUILD_MUSCLE.toString())) {
      return BUILD_MUSCLE;
    } else if (value.equals(MainGoal.GAIN_STRENGTH.toString())) {
      return GAIN_STRENGTH;
    } else if (value.equals(MainGoal.LOSE_FAT.toString())) {
      return LOSE_FAT;
    }
    return null;
  }

  @Override
  public String toString() {
    return value;
  }

}
