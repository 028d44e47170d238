/*
 * A suspending interface over the stored assessments, keyed by assessment id.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData

/**
 * Stored coach assessments with their plans (CoachAssessmentStore).
 */
interface CoachAssessmentDataSource {
    /**
     * The result is nullable, so callers have to handle an id with no stored assessment.
     */
    suspend fun getAssessment(id: String): CoachAssessmentData?

    suspend fun deleteAssessment(id: String)

    suspend fun saveAssessment(assessment: CoachAssessmentData)

    /** Unlinks the sessions logged for the plan's workouts, so the plan starts over. */
    suspend fun clearWorkoutSessions(id: String)
}
