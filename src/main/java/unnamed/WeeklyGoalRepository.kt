/*
 * Each list, schedules and coach plans, has a Flow for watching changes, a suspend getter and a
 * suspend setter that replaces the whole list. Goal, gender and year of birth are single values
 * behind nullable getters. Units are write-only here.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.Gender
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnitsData
import com.ralnevik.workoutapp.common.domain.model.ScheduleData
import kotlinx.coroutines.flow.Flow

/**
 * The user's preferences as screens use them: weekly goal, current schedules and coach plans,
 * units, gender and year of birth (CoachDataRepositoryWrapper over UserPreferencesDataSource).
 */
interface WeeklyGoalRepository {
    fun observeSchedules(): Flow<List<ScheduleData>>

    suspend fun getSchedules(): List<ScheduleData>

    /** Replaces the current schedules. */
    suspend fun setSchedules(schedules: List<ScheduleData>)

    fun observeCoachAssessments(): Flow<List<CoachAssessmentData>>

    suspend fun getCoachAssessments(): List<CoachAssessmentData>

    suspend fun setCoachAssessments(coachAssessments: List<CoachAssessmentData>)

    /** Makes the stored coach plan with this id a current one. */
    suspend fun addCoachAssessmentIfMissing(id: String)

    suspend fun removeCoachAssessment(id: String)

    suspend fun hasCoachAssessment(id: String): Boolean

    suspend fun getShowCoachTips(): Boolean

    suspend fun setWeeklyGoal(weeklyGoal: Int)

    suspend fun setMeasurementUnits(measurementUnits: MeasurementUnitsData)

    suspend fun setGender(gender: Gender)

    suspend fun setYearOfBirth(yearOfBirth: Int)

    /**
     * The return type is Int?, so every caller has to handle a user with no goal.
     */
    suspend fun getWeeklyGoal(): Int?

    suspend fun getGender(): Gender?

    suspend fun getYearOfBirth(): Int?
}
