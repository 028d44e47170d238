/*
 * As a fun interface, it can be given as a lambda from duration and mode to a TimerViewModel.
 */
package unnamed

/**
 * Assisted factory of TimerViewModel: hiltViewModel's creationCallback in TimerScreen hands it the
 * dialog's duration and mode (the app graph, AppComponents, supplies it).
 */
fun interface TimerViewModelFactory {
    fun create(duration: Long, mode: TimerMode): TimerViewModel
}
