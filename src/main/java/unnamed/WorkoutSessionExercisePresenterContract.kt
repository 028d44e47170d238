/*
 * Declares what the set-logging screen asks of its presenter besides subscribe and onDetach:
 * adding, completing, reopening and deleting sets, saving one entered value of a set at a time,
 * and opening notes, units, rest time and tips. Every set operation is keyed by the
 * WorkoutSessionSetData it concerns. Completing a set takes the entered values as one
 * WorkoutSessionSetInput together with its session exercise.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.ExerciseData
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData

/**
 * Presenter of the set-logging screen (WorkoutSessionExercisePresenter).
 */
interface WorkoutSessionExercisePresenterContract {
    fun subscribe()

    fun onDetach()

    fun getSessionTag(): String

    fun showPremiumPromptOnce()

    fun addWorkoutSessionSet()

    fun addDropSet(workoutSessionSetData: WorkoutSessionSetData)

    fun deleteWorkoutSessionSet(workoutSessionSetData: WorkoutSessionSetData)

    fun updateWorkoutSessionSetToIncomplete(workoutSessionSetData: WorkoutSessionSetData)

    fun saveWorkoutSessionSet(completedSet: WorkoutSessionSetInput, workoutSessionExerciseData: WorkoutSessionExerciseData)

    /**
     * Each of these saves one field of a set on its own; the value is nullable, so a cleared field
     * can be passed as null.
     */
    fun saveRpe(workoutSessionSetData: WorkoutSessionSetData, rpe: Float?)

    fun saveWeight(workoutSessionSetData: WorkoutSessionSetData, weight: Float?)

    fun saveReps(workoutSessionSetData: WorkoutSessionSetData, reps: Int?)

    fun saveDistance(workoutSessionSetData: WorkoutSessionSetData, distance: Float?)

    fun saveDuration(workoutSessionSetData: WorkoutSessionSetData, duration: Long?)

    fun handleDuration(workoutSessionSetData: WorkoutSessionSetData)

    fun saveSetNotes(workoutSessionSetData: WorkoutSessionSetData, notes: String)

    fun openSetNotes(workoutSessionSetData: WorkoutSessionSetData?)

    fun openExerciseNotes(workoutSessionExerciseData: ExerciseData)

    fun updateMeasurementUnit(workoutSessionExerciseData: ExerciseData, measurementUnit: MeasurementUnit)

    fun updateRestTime(exerciseId: String, restTime: Int?)

    fun updateRestTimer(workoutSessionExerciseData: WorkoutSessionExerciseData)

    fun loadWorkoutSessionExerciseTips()
}
