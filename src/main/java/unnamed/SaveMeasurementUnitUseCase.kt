/*
 * Reads the session and gathers every matching set. It converts each set's three measures from the
 * set's own unit to the new one and writes them back in one call. It then stores the exercise's
 * unit preference and calls updateSession.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit

/**
 * Switches a session exercise to another unit: the logged weights, distances and one-rep maxes of
 * its sets are converted, and the exercise keeps the unit for later sessions.
 */
class SaveMeasurementUnitUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSetRepository: WorkoutSetRepository,
    private val exercisePreferencesDataSource: ExercisePreferencesDataSource,
) {
    /**
     * The exercise screen hands on the exercise's id: every entry of that exercise in the session,
     * a superset's members included, changes.
     */
    suspend fun execute(workoutSessionExerciseId: String, measurementUnit: MeasurementUnit, workoutSessionId: String) {
        // A missing session ends the call with nothing written, not even the preference.
        val session = workoutSessionRepository.getWorkoutSession(workoutSessionId) ?: return
        // Each session exercise is followed by its superset members. The id is matched against the
        // linked exercise's id, so an entry without an exercise never matches.
        val sets = session.workoutSessionExercises.flatMap { listOf(it) + it.supersetExercises }
            .filter { it.exercise?.id == workoutSessionExerciseId }
            .flatMap { it.workoutSessionSets }
            .map { set ->
                set.copy(
                    weight = UnitConverter.convert(set.weight, set.measurementUnit, measurementUnit),
                    distance = UnitConverter.convert(set.distance, set.measurementUnit, measurementUnit),
                    oneRepMax = UnitConverter.convert(set.oneRepMax, set.measurementUnit, measurementUnit),
                    measurementUnit = measurementUnit,
                )
            }
        workoutSetRepository.updateSetsMeasurementUnit(sets)
        exercisePreferencesDataSource.updateMeasurementUnit(workoutSessionExerciseId, measurementUnit)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
