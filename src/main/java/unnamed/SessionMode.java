/*
 * Two-value switch between a live workout and editing a logged session.
 */
package unnamed;

/**
 * How a session's screens are opened: a workout in progress, or a logged session being edited.
 */
public enum SessionMode {
    WORKOUT_SESSION,
    EDIT
}
