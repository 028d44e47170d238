/*
 * Converts in both directions, recursing through a workout's exercises, each exercise's sets and
 * its superset exercises. Toward domain data, ids and exercise types are required, and
 * requireNotNull throws IllegalArgumentException when one is missing. The linked exercise goes
 * through ExerciseMappersKt only when it is present. Toward the model, every object is newly built
 * and nothing is written to a realm, so the caller decides whether to copy the result in.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Workout
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet
import com.ralnevik.workoutapp.common.domain.model.WorkoutData
import com.ralnevik.workoutapp.common.domain.model.WorkoutExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutExerciseSetData
import io.realm.RealmList

/**
 * Maps stored workouts, their exercises and planned sets to domain data and back. The stored
 * copies made here are unmanaged; lists keep their order.
 */
object WorkoutMapper {

    /**
     * exerciseList is mapped in order, and nested supersets are reached through
     * toWorkoutExerciseData.
     */
    fun toWorkoutData(workout: Workout): WorkoutData = WorkoutData(
        id = requireNotNull(workout.id),
        name = workout.name,
        thumbnailUrl = workout.thumbnailUrl,
        createdDate = workout.createdDate,
        modifiedDate = workout.modifiedDate,
        premium = workout.isPremium,
        single = workout.isSingle,
        position = workout.position,
        exerciseList = workout.exerciseList.map { toWorkoutExerciseData(it) }
    )

    /**
     * Superset exercises go back through this same function, so nesting at any depth is followed.
     */
    fun toWorkoutExerciseData(workoutExercise: WorkoutExercise): WorkoutExerciseData = WorkoutExerciseData(
        id = requireNotNull(workoutExercise.id),
        type = requireNotNull(workoutExercise.type),
        exercise = workoutExercise.exercise?.let { ExerciseMappersKt.toExerciseData(it) },
        position = workoutExercise.position,
        workoutExerciseSets = workoutExercise.workoutExerciseSets.map { toWorkoutExerciseSetData(it) },
        supersetExercises = workoutExercise.supersetExercises.map { toWorkoutExerciseData(it) }
    )

    /**
     * Only the id is checked; every other field passes through as it is.
     */
    fun toWorkoutExerciseSetData(set: WorkoutExerciseSet): WorkoutExerciseSetData = WorkoutExerciseSetData(
        id = requireNotNull(set.id),
        set = set.set,
        targetRpe = set.targetRpe,
        warmUp = set.isWarmUp,
        dropSet = set.isDropSet,
        untilFailure = set.isUntilFailure,
        restTime = set.restTime,
        duration = set.duration,
        minReps = set.minReps,
        maxReps = set.maxReps
    )

    fun toWorkout(data: WorkoutData): Workout = Workout().apply {
        id = data.id
        name = data.name
        thumbnailUrl = data.thumbnailUrl
        createdDate = data.createdDate
        modifiedDate = data.modifiedDate
        isPremium = data.premium
        isSingle = data.single
        position = data.position
        // A new RealmList replaces whatever the fresh Workout held, filled in the order of
        // data.exerciseList.
        exerciseList = RealmList<WorkoutExercise>().apply { addAll(data.exerciseList.map { toWorkoutExercise(it) }) }
    }

    fun toWorkoutExercise(data: WorkoutExerciseData): WorkoutExercise = WorkoutExercise().apply {
        id = data.id
        type = data.type
        exercise = data.exercise?.let { ExerciseMappersKt.toExercise(it) }
        position = data.position
        // Sets and supersets each get their own new RealmList, and supersets recurse through
        // toWorkoutExercise, mirroring toWorkoutExerciseData.
        workoutExerciseSets = RealmList<WorkoutExerciseSet>().apply { addAll(data.workoutExerciseSets.map { toWorkoutExerciseSet(it) }) }
        supersetExercises = RealmList<WorkoutExercise>().apply { addAll(data.supersetExercises.map { toWorkoutExercise(it) }) }
    }

    /**
     * The inverse of toWorkoutExerciseSetData; the flags differ only by the is prefix on the model
     * side.
     */
    fun toWorkoutExerciseSet(data: WorkoutExerciseSetData): WorkoutExerciseSet = WorkoutExerciseSet().apply {
        id = data.id
        set = data.set
        targetRpe = data.targetRpe
        isWarmUp = data.warmUp
        isDropSet = data.dropSet
        isUntilFailure = data.untilFailure
        restTime = data.restTime
        duration = data.duration
        minReps = data.minReps
        maxReps = data.maxReps
    }
}
