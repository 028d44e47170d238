/*
 * Declares what the presenter can make the set-logging screen do: show the exercise with its sets,
 * confirm a saved set, open pickers, notes and premium prompts, and start the rest timer.
 */
package unnamed

import com.ralnevik.workoutapp.BaseView
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData

/**
 * The set-logging screen of one session exercise, as WorkoutSessionExercisePresenter drives it.
 */
interface WorkoutSessionExerciseView : BaseView<WorkoutSessionExercisePresenterContract> {
    fun showExercise(workoutSessionExerciseData: WorkoutSessionExerciseData, weightUnitFloat: Float, isPremium: Boolean)

    fun showPremiumPromptDialog()

    fun showSetSaved()

    fun showDuration(workoutSessionSetData: WorkoutSessionSetData)

    fun showDurationPicker()

    fun showSetNotes(workoutSessionSetData: WorkoutSessionSetData?)

    fun showPremiumPrompt()

    fun showExerciseNotes(exerciseId: String)

    fun startRestTimer(exerciseId: String, duration: Int)

    /**
     * Unlike the other members, here the view answers: the presenter gets back a String built from
     * the session exercise, or null.
     */
    fun buildTipRequest(workoutSessionExerciseData: WorkoutSessionExerciseData): String?
}
