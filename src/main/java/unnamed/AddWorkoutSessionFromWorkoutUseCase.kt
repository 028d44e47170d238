/*
 * Creates and stores a new open workout session whose structure mirrors a saved workout. execute
 * loads the workout, fetches up to three earlier sessions for it and flattens their sets into a
 * map keyed by workout-exercise-set id. The to* builders then walk the workout's exercises, and
 * supersets' inner exercises, turning each planned set into a session set. The planned fields come
 * from the workout, and reps, weight, distance and duration come from the matching earlier set
 * when one exists. Each builder receives the same map and preferred units, and nothing is stored
 * between calls.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.ExerciseData
import com.ralnevik.workoutapp.common.domain.model.ExerciseType
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.common.domain.model.WorkoutData
import com.ralnevik.workoutapp.common.domain.model.WorkoutExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutExerciseSetData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData
import java.util.UUID

/**
 * Starts a new workout session from an existing workout.
 *
 * For each set of the workout, a matching set from earlier sessions (see [indexSessionSets])
 * pre-fills reps, weight, distance and duration. Sets with no match are created without
 * these values. The new session is saved and its id returned.
 */
class AddWorkoutSessionFromWorkoutUseCase(
    private val workoutRepository: WorkoutRepository,
    private val sessionRepository: WorkoutSessionRepository
) {

    /**
     * Builds a map of workout-exercise-set id -> the first session set found for it
     * in [previousSessions]. Used to carry earlier session values into the new one.
     */
    private fun indexSessionSets(previousSessions: List<WorkoutSessionData>): Map<String, WorkoutSessionSetData> {
        // Keyed by workout-exercise-set id, so a set keeps matching across sessions as long as the
        // workout set it points to keeps its id.
        val result = mutableMapOf<String, WorkoutSessionSetData>()

        for (session in previousSessions) {
            for (exercise in session.workoutSessionExercises) {
                // Superset containers hold no sets of their own, so only their inner exercises are
                // indexed. This flattens both shapes into the same map.
                when (exercise.type) {
                    ExerciseType.EXERCISE -> collectSessionSets(exercise, result)
                    ExerciseType.SUPERSET -> {
                        exercise.supersetExercises.forEach { collectSessionSets(it, result) }
                    }
                }
            }
        }

        return result
    }

    /** Only uses session exercises whose exercise still matches the one of their workout exercise. */
    private fun collectSessionSets(
        item: WorkoutSessionExerciseData,
        result: MutableMap<String, WorkoutSessionSetData>
    ) {
        // A session exercise with no exercise is skipped. On the next line, a null workoutExercise
        // or exercise compares unequal to exerciseId, so that exercise is skipped too.
        val exerciseId = item.exercise?.id ?: return
        if (item.workoutExercise?.exercise?.id != exerciseId) return

        for (sessionSet in item.workoutSessionSets) {
            // Sets not linked to a workout set cannot be matched later and are ignored.
            val setId = sessionSet.workoutExerciseSet?.id ?: continue
            // The first entry wins. Sessions that come earlier in previousSessions take precedence
            // over later ones for the same set id.
            if (!result.containsKey(setId)) {
                result[setId] = sessionSet
            }
        }
    }

    /**
     * Combines the plan from workoutExerciseSet with the values recorded in the matching earlier
     * set.
     */
    private fun toSessionSet(
        workoutExerciseSet: WorkoutExerciseSetData,
        exercise: ExerciseData?,
        previousSessionSets: Map<String, WorkoutSessionSetData>,
        distanceUnit: MeasurementUnit?,
        weightUnit: MeasurementUnit?
    ): WorkoutSessionSetData {
        // The distance check runs first, so an exercise flagged both distance- and weight-based
        // gets the distance fallback. For example, isDistanceBased with a null measurementUnit and
        // distanceUnit KM gives KM. An exercise with neither flag gets a null unit.
        val measurementUnit = when {
            exercise?.isDistanceBased == true -> exercise.measurementUnit ?: distanceUnit
            exercise?.isWeightBased == true -> exercise.measurementUnit ?: weightUnit
            else -> null
        }

        // Null when no earlier session logged this set. Reps then stay null, and duration falls
        // back to the plan.
        val sessionSet = previousSessionSets[workoutExerciseSet.id]

        // The unnamed null and false arguments are bound by position, so moving the named
        // arguments around them would change which constructor parameter each one fills.
        return WorkoutSessionSetData(
            id = UUID.randomUUID().toString(),
            set = workoutExerciseSet.set,
            warmUp = workoutExerciseSet.warmUp,
            dropSet = workoutExerciseSet.dropSet,
            untilFailure = workoutExerciseSet.untilFailure,
            minReps = workoutExerciseSet.minReps,
            maxReps = workoutExerciseSet.maxReps,
            restTime = workoutExerciseSet.restTime,
            reps = sessionSet?.reps,
            weight = UnitConverter.convert(sessionSet?.weight, sessionSet?.measurementUnit, measurementUnit),
            null,
            expectedDuration = workoutExerciseSet.duration,
            distance = UnitConverter.convert(sessionSet?.distance, sessionSet?.measurementUnit, measurementUnit),
            duration = sessionSet?.duration ?: workoutExerciseSet.duration,
            null,
            measurementUnit = measurementUnit,
            null,
            null,
            targetRpe = workoutExerciseSet.targetRpe,
            false,
            null,
            workoutExerciseSet = workoutExerciseSet
        )
    }

    /**
     * A plain exercise becomes a session exercise that carries its own sets and no superset
     * children.
     */
    private fun toSessionExercise(
        workoutExercise: WorkoutExerciseData,
        previousSessionSets: Map<String, WorkoutSessionSetData>,
        distanceUnit: MeasurementUnit?,
        weightUnit: MeasurementUnit?
    ): WorkoutSessionExerciseData {
        return WorkoutSessionExerciseData(
            id = UUID.randomUUID().toString(),
            position = workoutExercise.position,
            type = ExerciseType.EXERCISE,
            exercise = workoutExercise.exercise,
            workoutSessionSets = workoutExercise.workoutExerciseSets.map { set ->
                toSessionSet(
                    workoutExerciseSet = set,
                    exercise = workoutExercise.exercise,
                    previousSessionSets = previousSessionSets,
                    distanceUnit = distanceUnit,
                    weightUnit = weightUnit
                )
            },
            supersetExercises = emptyList(),
            workoutExercise = workoutExercise,
            null
        )
    }

    /**
     * A superset becomes a container with no exercise and no sets. Each inner exercise becomes its
     * own EXERCISE entry holding the sets, and links back to its workout exercise so later
     * sessions can index it.
     */
    private fun toSupersetSessionExercise(
        workoutExercise: WorkoutExerciseData,
        previousSessionSets: Map<String, WorkoutSessionSetData>,
        distanceUnit: MeasurementUnit?,
        weightUnit: MeasurementUnit?
    ): WorkoutSessionExerciseData {
        return WorkoutSessionExerciseData(
            id = UUID.randomUUID().toString(),
            position = workoutExercise.position,
            type = ExerciseType.SUPERSET,
            exercise = null,
            workoutSessionSets = emptyList(),
            // Exercises inside a superset all get position 0.
            supersetExercises = workoutExercise.supersetExercises.map { item ->
                WorkoutSessionExerciseData(
                    id = UUID.randomUUID().toString(),
                    position = 0,
                    type = ExerciseType.EXERCISE,
                    exercise = item.exercise,
                    workoutSessionSets = item.workoutExerciseSets.map { set ->
                        toSessionSet(
                            workoutExerciseSet = set,
                            exercise = item.exercise,
                            previousSessionSets = previousSessionSets,
                            distanceUnit = distanceUnit,
                            weightUnit = weightUnit
                        )
                    },
                    supersetExercises = emptyList(),
                    workoutExercise = item,
                    null
                )
            },
            workoutExercise = workoutExercise,
            null
        )
    }

    /**
     * Top-level entries keep the workout's position values, and the branch is chosen per entry by
     * its type.
     */
    private fun toWorkoutSession(
        workout: WorkoutData,
        previousSessionSets: Map<String, WorkoutSessionSetData>,
        distanceUnit: MeasurementUnit?,
        weightUnit: MeasurementUnit?
    ): WorkoutSessionData {
        val workoutSessions = workout.exerciseList.map { workoutExercise ->
            when (workoutExercise.type) {
                ExerciseType.EXERCISE -> toSessionExercise(
                    workoutExercise = workoutExercise,
                    previousSessionSets = previousSessionSets,
                    distanceUnit = distanceUnit,
                    weightUnit = weightUnit
                )
                ExerciseType.SUPERSET -> toSupersetSessionExercise(
                    workoutExercise = workoutExercise,
                    previousSessionSets = previousSessionSets,
                    distanceUnit = distanceUnit,
                    weightUnit = weightUnit
                )
            }
        }

        // startDate and modifiedDate come from two separate clock reads, so they may differ
        // slightly. endDate 0 with isComplete false marks the session as still open.
        return WorkoutSessionData(
            id = UUID.randomUUID().toString(),
            name = workout.name,
            startDate = System.currentTimeMillis(),
            endDate = 0,
            isComplete = false,
            workoutSessionExercises = workoutSessions,
            notes = null,
            modifiedDate = System.currentTimeMillis(),
            workout = workout
        )
    }

    /**
     * Seeds the new session's set values from the last 3 sessions of the workout.
     *
     * @return the id of the newly created, unfinished session, or null if no
     *   workout is found for [workoutId].
     */
    suspend fun execute(
        workoutId: String,
        distanceUnit: MeasurementUnit?,
        weightUnit: MeasurementUnit?
    ): String? {
        // The safe-call chain returns null both when no result exists and when the result holds no
        // workout. Nothing is saved in either case.
        val workout = workoutRepository.getWorkoutResult(workoutId)?.workout ?: return null
        // Only these sessions feed the index, and their order here decides which value wins for a
        // set.
        val previousSessions = sessionRepository.getSessions(workoutId, 3)
        val previousSessionSets = indexSessionSets(previousSessions)
        val session = toWorkoutSession(workout, previousSessionSets, distanceUnit, weightUnit)
        // The id was generated locally in toWorkoutSession, so the value returned is the one that
        // was just saved.
        sessionRepository.saveSession(session)
        return session.id
    }

    companion object
}
