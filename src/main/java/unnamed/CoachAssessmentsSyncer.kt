/*
 * A thin wrapper with no logic of its own: save forwards straight to the store and suspends until
 * the store finishes.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData

/** Saves a finished coach assessment to the store (what the coach assessment flow calls save). */
class CoachAssessmentsSyncer(private val store: CoachAssessmentDataSource) {
    suspend fun save(data: CoachAssessmentData) = store.saveAssessment(data)
}
