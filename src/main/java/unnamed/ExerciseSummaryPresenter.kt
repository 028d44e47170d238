/*
 * Presenter for an exercise summary screen that registers itself with the view on construction.
 * open creates a main-thread scope that reload and close rely on. reload loads the exercise in
 * that scope and shows it. openNotes shows notes only to premium users.
 */
package unnamed

import com.ralnevik.workoutapp.analytics.Analytics
import com.ralnevik.workoutapp.common.domain.model.ExerciseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ExerciseSummaryPresenterImpl(
    private val exerciseId: String,
    private val view: ExerciseSummaryView,
    private val premiumManager: SettingsRepository,
    private val analytics: Analytics,
    private val exerciseRepository: ExerciseRepository
) : ExerciseSummaryPresenter {

  /**
   * Set only by open(), so open() must run before reload() or close(); otherwise
   * this throws.
   */
  private lateinit var presenterScope: CoroutineScope

  init {
    view.setPresenter(this)
  }

  override fun open() {
    presenterScope = MainScope()
  }

  override fun reload() {
    presenterScope.launch {
      // A null result ends the load quietly, leaving the view unchanged.
      val result: ExerciseResult = exerciseRepository.loadExercise(exerciseId) ?: return@launch

      view.showExercise(result.exercise, result.inMemory)
    }
  }

  override fun openNotes() {
    // Each branch logs its own event, so notes opened and premium prompts are counted apart.
    if (premiumManager.isPremium()) {
      view.showExerciseNotes(exerciseId)
      analytics.logEvent("EXERCISE_DETAIL_VIEW_NOTES_CLICKED")
    } else {
      view.showPremium()
      analytics.logEvent("EXERCISE_DETAIL_VIEW_NOTES_CLICKED_PREMIUM")
    }
  }

  override fun close() {
    // Cancels any pending load; later reload calls start nothing until open creates a new scope.
    presenterScope.cancel()
  }
}
