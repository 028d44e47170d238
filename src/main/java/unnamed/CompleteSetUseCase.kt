/*
 * Records one finished set of a workout session and does the follow-up work in a fixed sequence.
 * The set is saved with either an estimated one-rep max or a link to the latest body measurement,
 * depending on its category. Its values are then copied into the next set if that set is still
 * empty. Finally, the rest timer is replaced and the session's last completed time is stamped.
 * `execute` drives each step through the repositories, reading the clock once for both the saved
 * set and the session timestamp.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory
import com.ralnevik.workoutapp.common.domain.model.MeasurementLogData
import com.ralnevik.workoutapp.util.MathUtil

class CompleteSetUseCase(
    private val workoutSetRepository: WorkoutSetRepository,
    private val measurementLogRepository: MeasurementLogRepository,
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val exerciseRepository: ExerciseRepository
) {

    suspend fun execute(
        workoutSessionSetId: String,
        weight: Float?,
        reps: Int?,
        distance: Float?,
        exerciseCategory: ExerciseCategory?,
        workoutSessionId: String,
        workoutSessionExerciseId: String,
        restTimerSeconds: Int?
    ) {
        // This single reading goes to both `saveCompletedSet` and `updateLastCompletedTime`, so
        // the set and the session record carry the same time.
        val nowTimestamp = System.currentTimeMillis()
        completeSet(
            workoutSessionSetId = workoutSessionSetId,
            weight = weight,
            reps = reps,
            distance = distance,
            exerciseCategory = exerciseCategory,
            nowTimestamp = nowTimestamp
        )
        // This runs after `completeSet`, so the current set read back from the repository should
        // carry the values just saved.
        prefillNextSet(
            workoutSessionExerciseId = workoutSessionExerciseId,
            currentSetId = workoutSessionSetId
        )
        // A running rest timer is cleared first, so only the one started below remains.
        workoutSessionRepository.clearRestTimer(workoutSessionId)
        startRestTimer(
            workoutSessionId = workoutSessionId,
            restTimerSeconds = restTimerSeconds
        )
        workoutSessionRepository.updateLastCompletedTime(
            workoutSessionId = workoutSessionId,
            timestamp = nowTimestamp
        )
    }

    private suspend fun completeSet(
        workoutSessionSetId: String,
        weight: Float?,
        reps: Int?,
        distance: Float?,
        exerciseCategory: ExerciseCategory?,
        nowTimestamp: Long
    ) {
        // Only assisted-bodyweight sets are linked to the latest measurement log, through its id.
        // Every other category, including a null category, saves no link.
        val latestMeasurementLog: MeasurementLogData? = if (exerciseCategory == ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS) {
            measurementLogRepository.getLatestMeasurementLog()
        } else {
            null
        }
        // A null category counts as not assisted here. The estimate needs both weight and reps and
        // is computed by `MathUtil`. Otherwise it is stored as null.
        val estimatedOneRepMax: Float? = if (exerciseCategory != ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS && weight != null && reps != null) {
            MathUtil.calculateOneRepMax(weight, reps)
        } else {
            null
        }
        workoutSetRepository.saveCompletedSet(
            workoutSessionSetId = workoutSessionSetId,
            weight = weight,
            reps = reps,
            distance = distance,
            estimatedOneRepMax = estimatedOneRepMax,
            measurementLogId = latestMeasurementLog?.id,
            timestamp = nowTimestamp
        )
    }

    /**
     * Copies the current set's weight, reps, distance and duration into the set numbered one
     * higher, so completing set 2 prefills set 3. It returns quietly if the exercise, the current
     * set or that next set is not found.
     */
    private suspend fun prefillNextSet(
        workoutSessionExerciseId: String,
        currentSetId: String
    ) {
        val exercise = exerciseRepository.getWorkoutSessionExercise(workoutSessionExerciseId)
            ?: return
        val currentSet = exercise.workoutSessionSets.find { it.id == currentSetId }
            ?: return
        val nextSet = exercise.workoutSessionSets.find { it.set == currentSet.set + 1 }
            ?: return

        // Only an untouched next set is filled: it must be incomplete and have all four values
        // null, so nothing the user already entered is overwritten.
        if (!nextSet.isComplete && nextSet.weight == null && nextSet.reps == null && nextSet.distance == null && nextSet.duration == null) {
            workoutSetRepository.updateSet(
                workoutSessionSetId = nextSet.id,
                weight = currentSet.weight,
                reps = currentSet.reps,
                distance = currentSet.distance,
                duration = currentSet.duration
            )
        }
    }

    private suspend fun startRestTimer(
        workoutSessionId: String,
        restTimerSeconds: Int?
    ) {
        // A null, zero or negative duration starts no timer, which leaves the timer cleared by
        // `execute` unset.
        val restTimerSeconds = restTimerSeconds?.takeIf { it > 0 }
            ?: return
        val session = workoutSessionRepository.getWorkoutSession(workoutSessionId)
            ?: return

        // A session already marked complete gets no new timer.
        if (!session.isComplete) {
            val startTimeMillis = System.currentTimeMillis()
            // The duration is converted to milliseconds as a `Long`, so 90 seconds becomes 90000.
            workoutSessionRepository.setRestTimer(
                workoutSessionId = workoutSessionId,
                startTimeMillis = startTimeMillis,
                startDurationMillis = restTimerSeconds * 1000L
            )
        }
    }
}
