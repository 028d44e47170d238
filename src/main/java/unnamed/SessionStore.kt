/*
 * A fun interface, so a lambda taking the session id can serve as one.
 */
package unnamed

/**
 * Told the id of each workout session started from a workout, so it can be handed on (the paired
 * watch opens it; see WorkoutSessionWearLauncher).
 */
fun interface SessionStore {
    fun store(workoutSessionId: String)
}
