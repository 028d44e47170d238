/*
 * Offers three kinds of access over the stored preferences. Schedules and coach assessments each
 * come as a Flow to observe, a one-shot get and a set taking the whole list, and coach assessments
 * also have per-id add, remove and lookup. The single settings have their own setters and nullable
 * getters.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.Gender
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnitsData
import com.ralnevik.workoutapp.common.domain.model.ScheduleData
import kotlinx.coroutines.flow.Flow

/**
 * The stored UserPreferences object: current schedules, current coach plans, weekly goal, units,
 * gender and year of birth (UserPreferencesLocalDataSource).
 */
interface UserPreferencesDataSource {
    fun observeSchedules(): Flow<List<ScheduleData>>

    suspend fun getSchedules(): List<ScheduleData>

    suspend fun setSchedules(schedules: List<ScheduleData>)

    fun observeCoachAssessments(): Flow<List<CoachAssessmentData>>

    suspend fun getCoachAssessments(): List<CoachAssessmentData>

    suspend fun setCoachAssessments(coachAssessments: List<CoachAssessmentData>)

    /**
     * Works on a single id, so callers need not read and rewrite the whole list.
     */
    suspend fun addCoachAssessmentIfMissing(id: String)

    suspend fun removeCoachAssessment(id: String)

    suspend fun hasCoachAssessment(id: String): Boolean

    suspend fun getShowCoachTips(): Boolean

    suspend fun setWeeklyGoal(weeklyGoal: Int)

    suspend fun setMeasurementUnits(measurementUnits: MeasurementUnitsData)

    suspend fun setGender(gender: Gender)

    suspend fun setYearOfBirth(yearOfBirth: Int)

    suspend fun getWeeklyGoal(): Int?

    suspend fun getGender(): Gender?

    suspend fun getYearOfBirth(): Int?
}
