/*
 * One-method hook the session flow calls with a finished session's data.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData

/**
 * Hands a finished session on to whatever mirrors the session outside the app (the watch).
 */
interface SessionHelper {
    fun publishSession(data: WorkoutSessionData)
}
