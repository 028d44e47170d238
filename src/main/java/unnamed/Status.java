/*
 * The timer's five states, from digit entry to done.
 */
package unnamed;

/**
 * Where a timer stands (TimerUiState.status): digit entry, the three-second ready phase, counting
 * down, paused, and done.
 */
public enum Status {
    INACTIVE,
    READY,
    COUNTDOWN,
    PAUSED,
    FINISHED
}
