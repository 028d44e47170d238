/*
 * The session overview screen calls these on its presenter to load the session, open, add and
 * delete exercises, edit supersets, reorder, edit notes and finish. Reordering is split in two:
 * moveExercise takes from and to list indexes, and saveExerciseOrder is a separate call.
 * resetScope, cancelJobs and destroy form the lifecycle side.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData

/**
 * Presenter of the session overview (WorkoutSessionDetailPresenter).
 */
interface WorkoutSessionDetailContract {
    fun resetScope()

    fun getMode(): SessionMode

    fun onExerciseClicked(workoutSessionExerciseData: WorkoutSessionExerciseData)

    fun removeExerciseFromSuperset(workoutSessionExerciseData: WorkoutSessionExerciseData)

    fun onEditSuperset(workoutSessionExerciseData: WorkoutSessionExerciseData)

    fun moveExercise(fromIndex: Int, toIndex: Int)

    fun saveExerciseOrder()

    fun onAddExercise()

    fun loadWorkoutSession()

    fun finishWorkoutSession()

    fun updateNotes(notes: String)

    fun cancelJobs()

    fun deleteExercise(workoutSessionExerciseData: WorkoutSessionExerciseData)

    fun destroy()
}
