/*
 * The chosen mode reaches TimerViewModel through TimerViewModelFactory.create, alongside the
 * duration.
 */
package unnamed;

/**
 * What the timer dialog is opened for: entering a duration (rest time, set duration), the
 * stand-alone timer started from its play button, or a countdown that starts at once.
 */
public enum TimerMode {
    INPUT,
    TIMER,
    COUNTDOWN
}
