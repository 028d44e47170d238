package unnamed

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit

/**
 * Switches a session exercise to another unit: the logged weights, distances and one-rep maxes of
 * its sets are converted, and the exercise keeps the unit for later sessions.
 */
class SaveMeasurementUnitUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val exerciseRepository: ExerciseRepository,
    private val workoutSetRepository: WorkoutSetRepository,
    private val exercisePreferencesDataSource: ExercisePreferencesDataSource,
) {
    suspend fun execute(workoutSessionExerciseId: String, measurementUnit: MeasurementUnit, workoutSessionId: String) {
        val exercise = exerciseRepository.getWorkoutSessionExercise(workoutSessionExerciseId) ?: return
        val sets = exercise.workoutSessionSets.map { set ->
            set.copy(
                weight = UnitConverter.convert(set.weight, set.measurementUnit, measurementUnit),
                distance = UnitConverter.convert(set.distance, set.measurementUnit, measurementUnit),
                oneRepMax = UnitConverter.convert(set.oneRepMax, set.measurementUnit, measurementUnit),
                measurementUnit = measurementUnit,
            )
        }
        workoutSetRepository.updateSetsMeasurementUnit(sets)
        exercise.exercise?.let { exercisePreferencesDataSource.updateMeasurementUnit(it.id, measurementUnit) }
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
