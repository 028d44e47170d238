/*
 * Distinguishes a single exercise from a superset by lowercase key; convert compares the input
 * with each constant's toString and returns null for null or any other string.
 */
package com.ralnevik.workoutapp.common.domain.model;

public enum ExerciseType {

  EXERCISE("exercise"),
  SUPERSET("superset");

  private String type;

  ExerciseType(String type) {
    this.type = type;
  }

  public static ExerciseType convert(String type) {
    if (type == null) {
      return null;
    } else if (type.equals(ExerciseType.EXERCISE.toString())) {
      return EXERCISE;
    } else if (type.equals(ExerciseType.SUPERSET.toString())) {
      return SUPERSET;
    }
    return null;
  }

  @Override
  public String toString() {
    return type;
  }

}
