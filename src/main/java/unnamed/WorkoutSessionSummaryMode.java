/*
 * Two ways of opening the summary, passed as one enum value.
 */
package unnamed;

/**
 * How the summary was opened: right after finishing a session, or from the history.
 */
public enum WorkoutSessionSummaryMode {
    WORKOUT_SESSION,
    HISTORY
}
