/*
 * Builds the current week's goal data: seven day entries starting at the week's first day, each
 * flagged when a workout session started that day and when it is today, plus the completed-day
 * count and the stored weekly goal.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.CalendarDay
import com.ralnevik.workoutapp.common.domain.model.WeeklyGoalData
import java.util.Calendar

class GetWeeklyGoalDataUseCase(
    private val goalRepository: WeeklyGoalRepository,
    private val workoutSessionRepository: WorkoutSessionRepository,
) {
    suspend fun execute(
        firstDayOfWeek: Int,
    ): WeeklyGoalData {
        val calendarWeek =
            DateFormatter.getStartOfWeek(
                System.currentTimeMillis(),
                firstDayOfWeek,
            )

        // Each session start is cut to its start of day so it can match the day cursor below by
        // equality; the set merges days that have more than one session, so such a day counts
        // once.
        val completedDates =
            workoutSessionRepository
                .getWorkoutSessionsSince(calendarWeek)
                .map { workoutSession ->
                    DateFormatter.startOfDay(workoutSession.startDate).time
                }.toHashSet()

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = calendarWeek
        val todayCalendarTime = DateFormatter.startOfDay(System.currentTimeMillis()).time

        val days =
            (0 until 7).map {
                val dayTime = calendar.timeInMillis
                val day =
                    CalendarDay(
                        dayTime,
                        completedDates.contains(dayTime),
                        todayCalendarTime == dayTime,
                    )
                // Calendar.add keeps the wall-clock time across daylight-saving changes, where
                // adding a fixed 24 hours would drift by an hour.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                day
            }
        // get days of the week

        return WeeklyGoalData(
            days,
            days.count { it.isCompleted },
            goalRepository.getWeeklyGoal(),
        )
    }
}
