/*
 * Converts between the stored coach workout and its domain form. The workout goes through
 * WorkoutMapper and the optional session through WorkoutSessionMapper.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout
import com.ralnevik.workoutapp.common.domain.model.CoachWorkoutData

/**
 * Maps a stored coach workout, with its workout and its session if it has one, to domain data and
 * back.
 */
object CoachWorkoutMapper {

    /**
     * requireNotNull throws IllegalArgumentException when the stored id or workout is null. A
     * missing session simply maps to null.
     */
    fun map(coachWorkout: CoachWorkout): CoachWorkoutData = CoachWorkoutData(
        id = requireNotNull(coachWorkout.id),
        workout = WorkoutMapper.toWorkoutData(requireNotNull(coachWorkout.workout)),
        workoutSession = coachWorkout.workoutSession?.let { WorkoutSessionMapper.toDomain(it) }
    )

    /**
     * Builds a new object on every call. A null session stays null.
     */
    fun toCoachWorkout(data: CoachWorkoutData): CoachWorkout = CoachWorkout().apply {
        id = data.id
        workout = WorkoutMapper.toWorkout(data.workout)
        workoutSession = data.workoutSession?.let { WorkoutSessionMapper.toRealm(it) }
    }
}
