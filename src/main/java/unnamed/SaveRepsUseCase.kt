/*
 * Writes one set's rep count, which may be null, then calls updateSession for the session that
 * holds it.
 */
package unnamed

class SaveRepsUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSetRepository: WorkoutSetRepository,
) {
    suspend fun execute(workoutSessionSetId: String, reps: Int?, workoutSessionId: String) {
        workoutSetRepository.updateReps(workoutSessionSetId, reps)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
