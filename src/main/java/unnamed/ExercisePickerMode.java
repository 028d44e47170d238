/*
 * Tells the exercise picker which screen opened it, and so what a confirmed pick does.
 */
package unnamed;

/**
 * Picker context; VIEW is handled only by the default branches, so selections there are never
 * saved.
 */
public enum ExercisePickerMode {
  WORKOUT,
  WORKOUT_SESSION,
  STATISTICS,
  VIEW,
  REPLACE_WORKOUT_EXERCISE,
  REPLACE_WORKOUT_SESSION_EXERCISE
}
