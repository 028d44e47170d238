/*
 * The presenter drives these callbacks. Navigation calls carry the session id, and for a single
 * exercise also its exercise id. showExercises receives the whole list each time, and showDuration
 * gets text that is already formatted. Both notes methods take the session id along with the text.
 */
package unnamed

import com.ralnevik.workoutapp.BaseView
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData

/**
 * The session overview screen, as WorkoutSessionDetailPresenter drives it.
 */
interface WorkoutSessionDetailView : BaseView<WorkoutSessionDetailContract> {
    fun openWorkoutSessionExercise(workoutSessionId: String, workoutSessionExerciseId: String)

    fun openAddExercise(workoutSessionId: String)

    fun showCreateSuperset(workoutSessionId: String, workoutSessionExerciseId: String)

    /**
     * Called instead of the show methods when the session cannot be shown.
     */
    fun onWorkoutSessionUnavailable()

    fun showExercises(workoutSessionExercises: List<WorkoutSessionExerciseData>)

    fun onWorkoutSessionFinished(workoutSessionId: String)

    fun updateWorkoutSessionNotes(workoutSessionId: String, notes: String)

    fun updateEditNotes(workoutSessionId: String, notes: String)

    fun showDuration(duration: String)

    fun showWorkoutSessionDetails(workoutSessionData: WorkoutSessionData)
}
