/*
 * Writes one set's notes, which may be null, and then calls updateSession for the session that
 * holds it.
 */
package unnamed

class SaveSetNotesUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSetRepository: WorkoutSetRepository,
) {
    suspend fun execute(workoutSessionSetId: String, notes: String?, workoutSessionId: String) {
        workoutSetRepository.updateNotes(workoutSessionSetId, notes)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
