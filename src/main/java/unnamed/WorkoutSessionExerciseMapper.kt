/*
 * Converts session exercises and their sets in both directions. Toward domain data, requireNotNull
 * throws IllegalArgumentException for a missing id or type. Linked exercises, planned workout
 * exercises and sets, and bodyweight logs are mapped by ExerciseMappersKt, WorkoutMapper and
 * MeasurementMapper only when present. Toward the model, each list becomes a new RealmList in
 * input order, and superset exercises recurse. The overload that takes WorkoutSessionData passes
 * the whole session to WorkoutSessionMapper.toRealm.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData
import io.realm.RealmList

/**
 * Maps the exercises of a stored session, with their logged sets, to domain data and back.
 */
object WorkoutSessionExerciseMapper {

    /** A whole session, with its exercises and sets, as the stored model (for the fitness exports). */
    fun map(session: WorkoutSessionData): WorkoutSession = WorkoutSessionMapper.toRealm(session)

    /**
     * Chosen by argument type over the WorkoutSessionData overload; supersetExercises recurse into
     * this same overload.
     */
    fun map(exercise: WorkoutSessionExercise): WorkoutSessionExerciseData = WorkoutSessionExerciseData(
        id = requireNotNull(exercise.id),
        position = exercise.position,
        type = requireNotNull(exercise.type),
        exercise = exercise.exercise?.let { ExerciseMappersKt.toExerciseData(it) },
        workoutSessionSets = exercise.workoutSessionSets.map { toWorkoutSessionSetData(it) },
        supersetExercises = exercise.supersetExercises.map { map(it) },
        workoutExercise = exercise.workoutExercise?.let { WorkoutMapper.toWorkoutExerciseData(it) },
        tip = exercise.tip
    )

    /**
     * Every field is copied as it is. workoutExerciseSet carries the planned set behind this one,
     * mapped by WorkoutMapper when present.
     */
    fun toWorkoutSessionSetData(set: WorkoutSessionSet): WorkoutSessionSetData = WorkoutSessionSetData(
        id = requireNotNull(set.id),
        set = set.set,
        warmUp = set.isWarmUp,
        dropSet = set.isDropSet,
        untilFailure = set.isUntilFailure,
        minReps = set.minReps,
        maxReps = set.maxReps,
        restTime = set.restTime,
        reps = set.reps,
        weight = set.weight,
        oneRepMax = set.oneRepMax,
        expectedDuration = set.expectedDuration,
        distance = set.distance,
        duration = set.duration,
        notes = set.notes,
        measurementUnit = set.measurementUnit,
        bodyweightMeasurementLog = set.bodyweightMeasurementLog?.let { MeasurementMapper.toMeasurementLogData(it) },
        rpe = set.rpe,
        targetRpe = set.targetRpe,
        isComplete = set.isComplete,
        completedDate = set.completedDate,
        workoutExerciseSet = set.workoutExerciseSet?.let { WorkoutMapper.toWorkoutExerciseSetData(it) }
    )

    /**
     * Builds new objects only. The nested WorkoutExercise is a fresh object from WorkoutMapper,
     * not a lookup of a stored one.
     */
    fun toWorkoutSessionExercise(data: WorkoutSessionExerciseData): WorkoutSessionExercise = WorkoutSessionExercise().apply {
        id = data.id
        position = data.position
        type = data.type
        exercise = data.exercise?.let { ExerciseMappersKt.toExercise(it) }
        // Filled in the order of data.workoutSessionSets, so set order survives the round trip.
        workoutSessionSets = RealmList<WorkoutSessionSet>().apply { addAll(data.workoutSessionSets.map { toWorkoutSessionSet(it) }) }
        // Superset exercises recurse through toWorkoutSessionExercise, so nesting at any depth is
        // rebuilt.
        supersetExercises = RealmList<WorkoutSessionExercise>().apply { addAll(data.supersetExercises.map { toWorkoutSessionExercise(it) }) }
        workoutExercise = data.workoutExercise?.let { WorkoutMapper.toWorkoutExercise(it) }
        tip = data.tip
    }

    /**
     * The inverse of toWorkoutSessionSetData, field for field.
     */
    fun toWorkoutSessionSet(data: WorkoutSessionSetData): WorkoutSessionSet = WorkoutSessionSet().apply {
        id = data.id
        set = data.set
        isWarmUp = data.warmUp
        isDropSet = data.dropSet
        isUntilFailure = data.untilFailure
        minReps = data.minReps
        maxReps = data.maxReps
        restTime = data.restTime
        reps = data.reps
        weight = data.weight
        oneRepMax = data.oneRepMax
        expectedDuration = data.expectedDuration
        distance = data.distance
        duration = data.duration
        notes = data.notes
        measurementUnit = data.measurementUnit
        // A bodyweight log is rebuilt by MeasurementMapper only when the data has one, and
        // otherwise stays null.
        bodyweightMeasurementLog = data.bodyweightMeasurementLog?.let { MeasurementMapper.toMeasurementLog(it) }
        rpe = data.rpe
        targetRpe = data.targetRpe
        // Called as a method because a Java setter named setIsComplete does not pair with the
        // isComplete getter as a writable Kotlin property.
        setIsComplete(data.isComplete)
        completedDate = data.completedDate
        // A planned set is rebuilt as a new object through WorkoutMapper only when present.
        workoutExerciseSet = data.workoutExerciseSet?.let { WorkoutMapper.toWorkoutExerciseSet(it) }
    }
}
