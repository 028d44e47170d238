/*
 * The assessment in progress is read and written synchronously through the settings, while stored
 * plans are reached through suspend functions that run on the given dispatcher.
 */
package unnamed

import android.content.Context
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Coach plans: the assessment being filled in (kept in the settings until its plan is made), and
 * the stored plans (CoachAssessmentDataSource) with their place among the user's current plans
 * (WeeklyGoalRepository).
 */
class CoachRepository(
    context: Context,
    private val settings: SettingsRepository,
    private val dispatcher: CoroutineDispatcher,
    private val userPreferences: WeeklyGoalRepository,
    private val assessmentStore: CoachAssessmentDataSource,
) {
    /** The assessment being filled in; a new empty one when none is saved. */
    fun getCoachAssessment(): CoachAssessmentData =
        settings.coachAssessment ?: CoachAssessmentData(UUID.randomUUID().toString())

    /**
     * Nothing is stored until this is called, so getCoachAssessment gives a new random id on every
     * call until an assessment is saved.
     */
    fun saveCoachAssessment(coachAssessment: CoachAssessmentData) = settings.setCoachAssessment(coachAssessment)

    suspend fun getCoachAssessment(id: String): CoachAssessmentData? =
        withContext(dispatcher) { assessmentStore.getAssessment(id) }

    /** Removes the plan from the current plans and deletes it with its weeks and workouts. */
    suspend fun deleteCoachAssessment(id: String) = withContext(dispatcher) {
        // The id leaves the current plans before the stored assessment is deleted, in that order.
        userPreferences.removeCoachAssessment(id)
        assessmentStore.deleteAssessment(id)
    }

    /** Unlinks the plan's logged sessions, so its workouts are to do again. */
    suspend fun restartCoachSchedule(id: String) = withContext(dispatcher) { assessmentStore.clearWorkoutSessions(id) }
}
