/*
 * Runs each query on the IO dispatcher with its own Realm instance, which is closed before
 * returning.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog
import com.ralnevik.workoutapp.common.domain.model.MeasurementLogData
import com.ralnevik.workoutapp.common.domain.model.MeasurementName
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logged body measurements.
 */
class MeasurementLogRepository {

    /** The newest body-weight log, or null when none is logged. */
    suspend fun getLatestMeasurementLog(): MeasurementLogData? = withContext(Dispatchers.IO) {
        // use closes this instance when the block ends, so the managed log is mapped into plain
        // data first; reading it after close would throw.
        Realm.getDefaultInstance().use { realm ->
            realm.where(MeasurementLog::class.java)
                .equalTo("measurement.name", MeasurementName.WEIGHT.toString())
                .sort("date", Sort.DESCENDING)
                .findFirst()
                ?.let { MeasurementMapper.toMeasurementLogData(it) }
        }
    }
}
