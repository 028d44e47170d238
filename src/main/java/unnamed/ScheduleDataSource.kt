/*
 * Two suspending calls: one lists the custom schedules as domain data, and the other adds one by
 * name.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.ScheduleData

/**
 * The user's own schedules in the local store (ScheduleRealmDataSource).
 */
interface ScheduleDataSource {
    suspend fun getCustomSchedules(): List<ScheduleData>

    /** Creates a custom schedule with this name and returns its id. */
    suspend fun addCustomSchedule(name: String): String
}
