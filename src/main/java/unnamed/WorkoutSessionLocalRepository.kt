/*
 * Turns the app's Realm records into Health Connect records: a finished WorkoutSession becomes a
 * strength-training ExerciseSessionRecord and a built-in weight log becomes a WeightRecord in
 * kilograms. save and onMeasurementLogSaved write one record each as they are called, while
 * exportAll reads every completed session and weight log from the default Realm and inserts them
 * in one call. Each single write first checks the Health Connect setting; exportAll does not look
 * at it, so its caller decides when it runs.
 */
package unnamed

import android.content.Context
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.domain.model.MeasurementName
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.util.MathUtil
import io.realm.Realm
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's finished workouts and weight logs in Health Connect (exercise sessions and weights),
 * written while Health Connect is connected: each finished session and saved weight as it comes,
 * and everything already stored when the user connects.
 */
class WorkoutSessionLocalRepository(private val context: Context, private val settings: SettingsRepository) :
    SessionRepository, MeasurementLogObserver {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later weights;
     * Main.immediate starts the launch at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Unlike onMeasurementLogSaved, a failing insert here is thrown to the suspending caller.
     */
    override suspend fun save(workoutSession: WorkoutSession) {
        if (!settings.isConnectedToHealthConnect()) return
        Injection.provideHealthConnectClient(context).insertRecords(listOf(sessionRecord(workoutSession)))
    }

    /**
     * A callback that cannot suspend, so the insert is launched in the class's own scope and the
     * caller does not wait for it.
     */
    override fun onMeasurementLogSaved(measurementLog: MeasurementLog) {
        if (!settings.isConnectedToHealthConnect() || !isWeight(measurementLog)) return
        // A weight that Health Connect refuses (no permission, service error) is skipped.
        scope.launch(CoroutineExceptionHandler { _, _ -> }) {
            Injection.provideHealthConnectClient(context).insertRecords(listOf(weightRecord(measurementLog)))
        }
    }

    /** Writes the finished sessions and weight logs stored so far. */
    suspend fun exportAll() {
        val realm = Realm.getDefaultInstance()
        // The records are built before the Realm is closed, since mapping reads the managed
        // objects; the Health Connect records hold plain values and stay usable after close.
        val records = try {
            val sessions = realm.where(WorkoutSession::class.java).equalTo(WorkoutSession.IS_COMPLETE, true).findAll()
                .map { sessionRecord(it) }
            // Every log is loaded and filtered in memory, because isWeight looks through the log's
            // linked measurement.
            val weights = realm.where(MeasurementLog::class.java).findAll().filter { isWeight(it) }.map { weightRecord(it) }
            sessions + weights
        } finally {
            realm.close()
        }
        // With nothing stored, Health Connect is not called at all.
        if (records.isNotEmpty()) Injection.provideHealthConnectClient(context).insertRecords(records)
    }

    /**
     * Dates are epoch milliseconds; the session id goes in as clientRecordId so the record carries
     * the app's own key.
     */
    private fun sessionRecord(workoutSession: WorkoutSession): ExerciseSessionRecord {
        val start = Instant.ofEpochMilli(workoutSession.startDate)
        val end = Instant.ofEpochMilli(workoutSession.endDate)
        return ExerciseSessionRecord(
            startTime = start,
            startZoneOffset = offset(start),
            endTime = end,
            endZoneOffset = offset(end),
            metadata = Metadata.manualEntry(clientRecordId = workoutSession.id),
            exerciseType = ExerciseSessionRecord.EXERCISE_TYPE_STRENGTH_TRAINING,
            title = workoutSession.name,
        )
    }

    private fun weightRecord(measurementLog: MeasurementLog): WeightRecord {
        val time = Instant.ofEpochMilli(measurementLog.date)
        // Any unit other than KILOGRAMS is taken as pounds and converted.
        val kilograms = if (measurementLog.measurementUnit == MeasurementUnit.KILOGRAMS) {
            measurementLog.value
        } else {
            MathUtil.convertPoundsToKilograms(measurementLog.value)
        }
        return WeightRecord(time, offset(time), Mass.kilograms(kilograms.toDouble()), Metadata.manualEntry(clientRecordId = measurementLog.id))
    }

    /** Only the built-in weight measurement is a Health Connect weight. */
    private fun isWeight(measurementLog: MeasurementLog): Boolean {
        // A log without a measurement is never a weight, and a custom measurement named like the
        // built-in one is excluded too; names are compared as strings.
        val measurement = measurementLog.measurement ?: return false
        return measurement.name == MeasurementName.WEIGHT.toString() && !measurement.isCustom
    }

    /**
     * Uses the device's current time zone rules at that instant, so the start and end of one
     * session can get different offsets across a daylight-saving change.
     */
    private fun offset(instant: Instant) = ZoneId.systemDefault().rules.getOffset(instant)
}
