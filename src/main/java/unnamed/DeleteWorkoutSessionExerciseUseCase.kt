package unnamed

class DeleteWorkoutSessionExerciseUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val exerciseRepository: ExerciseRepository
) {
    /**
     * The session is deleted before the exercise. If the first call throws, the exercise is left
     * in place.
     */
    suspend fun execute(exerciseId: String, workoutSessionId: String) {
        workoutSessionRepository.deleteWorkoutSession(workoutSessionId)
        exerciseRepository.deleteExercise(exerciseId)
    }
}
