/*
 * Stores and reads schedules in the default Realm, off the main thread on the IO dispatcher. Each
 * call opens its own Realm instance and closes it when done.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Schedule
import com.ralnevik.workoutapp.common.domain.model.ScheduleData
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScheduleRealmDataSource : ScheduleDataSource {
    override suspend fun getCustomSchedules(): List<ScheduleData> = withContext(Dispatchers.IO) {
        Realm.getDefaultInstance().use { realm ->
            val schedules = realm.where(Schedule::class.java)
                .equalTo("custom", true)
                .findAll()
            // Results are mapped while the Realm is still open, so callers receive plain data
            // rather than managed objects.
            schedules.map { ScheduleDataMapper.toScheduleData(it) }
        }
    }

    override suspend fun addCustomSchedule(name: String) = withContext(Dispatchers.IO) {
        Realm.getDefaultInstance().use { realm ->
            var scheduleId = ""
            // `executeTransaction` runs synchronously, so `scheduleId` holds the new id once it
            // returns.
            realm.executeTransaction {
                val schedule = Schedule.newInstance(it, name)
                scheduleId = schedule.id
            }
            scheduleId
        }
    }
}
