/*
 * Forwards each call unchanged to the data source and adds no caching or checks, so its results
 * and failures are the data source's.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.ScheduleData

/**
 * The user's own schedules (ScheduleDataSource). The current schedules are in
 * WeeklyGoalRepository.
 */
class ScheduleRepository(private val dataSource: ScheduleDataSource) {

    suspend fun getCustomSchedules(): List<ScheduleData> = dataSource.getCustomSchedules()

    /** Creates a custom schedule with this name and returns its id. */
    suspend fun addSchedule(name: String): String = dataSource.addCustomSchedule(name)
}
