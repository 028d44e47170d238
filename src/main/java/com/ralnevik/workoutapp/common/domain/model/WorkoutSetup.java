/*
 * Lists the possible training setups as plain constants; no stored key is attached to them here.
 */
package com.ralnevik.workoutapp.common.domain.model;

/**
 * Where the user trains, answered in the coach assessment; it decides which equipment is
 * preselected and whether the equipment step is shown.
 */
public enum WorkoutSetup {

  LARGE_GYM,
  SMALL_GYM,
  HOME_GYM,
  DUMBBELL_ONLY,
  NO_EQUIPMENT,
  CUSTOM
}
