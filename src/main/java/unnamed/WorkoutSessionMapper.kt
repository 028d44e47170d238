/*
 * Copies every field of a session one-to-one between the Realm model and WorkoutSessionData,
 * passing the linked workout to WorkoutMapper and each session exercise to
 * WorkoutSessionExerciseMapper, in list order.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import io.realm.RealmList

/**
 * Maps a stored workout session, with its workout and exercises, to domain data and back;
 * toRealm gives an unmanaged copy for the caller to insert.
 */
object WorkoutSessionMapper {

    /**
     * requireNotNull throws IllegalArgumentException for a stored session without an id; a missing
     * workout stays null.
     */
    fun toDomain(session: WorkoutSession): WorkoutSessionData = WorkoutSessionData(
        id = requireNotNull(session.id),
        name = session.name,
        workout = session.workout?.let { WorkoutMapper.toWorkoutData(it) },
        workoutSessionExercises = session.workoutSessionExercises.map { WorkoutSessionExerciseMapper.map(it) },
        startDate = session.startDate,
        endDate = session.endDate,
        modifiedDate = session.modifiedDate,
        lastSetCompletionChangedDate = session.lastSetCompletionChangedDate,
        isComplete = session.isComplete,
        notes = session.notes,
        restTime = session.restTime,
        restStartDate = session.restStartDate
    )

    fun toRealm(data: WorkoutSessionData): WorkoutSession = WorkoutSession().apply {
        id = data.id
        name = data.name
        workout = data.workout?.let { WorkoutMapper.toWorkout(it) }
        // A new standalone RealmList is filled so the exercises keep their domain order.
        workoutSessionExercises = RealmList<WorkoutSessionExercise>().apply {
            addAll(data.workoutSessionExercises.map { WorkoutSessionExerciseMapper.toWorkoutSessionExercise(it) })
        }
        startDate = data.startDate
        endDate = data.endDate
        modifiedDate = data.modifiedDate
        lastSetCompletionChangedDate = data.lastSetCompletionChangedDate
        isComplete = data.isComplete
        notes = data.notes
        restTime = data.restTime
        restStartDate = data.restStartDate
    }
}
