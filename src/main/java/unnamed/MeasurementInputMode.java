/*
 * Chooses whether the input dialog saves a log or the measurement's goal.
 */
package unnamed;

/**
 * What the measurement input dialog enters: a dated value (one log a day) or the goal.
 */
public enum MeasurementInputMode {
  MEASUREMENT_LOG,
  GOAL
}
