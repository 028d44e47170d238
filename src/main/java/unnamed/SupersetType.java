/*
 * Sent in SupersetDialogFragment's arguments to tell the create-superset screen which owner to
 * load.
 */
package unnamed;

/**
 * Whose exercises the create-superset screen groups: a workout's or a live workout session's.
 */
public enum SupersetType {
    WORKOUT,
    WORKOUT_SESSION
}
