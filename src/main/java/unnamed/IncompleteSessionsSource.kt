/*
 * A single-method interface, so a lambda or a method reference can stand for it.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import kotlinx.coroutines.flow.Flow

/** The unfinished sessions as they change (WorkoutSessionRepository.observeIncompleteWorkoutSessions). */
fun interface IncompleteSessionsSource {
    fun observe(): Flow<List<WorkoutSessionData>>
}
