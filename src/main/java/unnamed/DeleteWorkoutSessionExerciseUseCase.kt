package unnamed

class DeleteWorkoutSessionExerciseUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val exerciseRepository: ExerciseRepository
) {
    /**
     * The session is marked modified before the exercise is deleted. If the first call throws, the
     * exercise is left in place.
     */
    suspend fun execute(exerciseId: String, workoutSessionId: String) {
        workoutSessionRepository.updateSession(workoutSessionId)
        exerciseRepository.deleteExercise(exerciseId)
    }
}
