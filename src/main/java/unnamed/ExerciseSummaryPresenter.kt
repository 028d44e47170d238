package unnamed

import com.ralnevik.workoutapp.common.domain.model.ExerciseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ExerciseSummaryPresenter(
    private val exerciseId: String,
    private val view: ExerciseSummaryView,
    private val premiumManager: SettingsRepository,
    private val analytics: Analytics,
    private val exerciseRepository: ExerciseRepository
) : ExercisePresenter {

  /**
   * Set only by start(), so start() must run before loadExerciseSummary() or destroy(); otherwise
   * this throws.
   */
  private lateinit var presenterScope: CoroutineScope

  init {
    view.setPresenter(this)
  }

  override fun start() {
    presenterScope = MainScope()
  }

  override fun loadExerciseSummary() {
    presenterScope.launch {
      // A null result ends the load without updating the view.
      val result: ExerciseResult = exerciseRepository.loadExercise(exerciseId) ?: return@launch

      view.showExercise(result.exercise, result.inMemory)
    }
  }

  override fun onNotesClicked() {
    if (premiumManager.isPremium()) {
      view.openNotes(exerciseId)
      analytics.logEvent("EXERCISE_DETAIL_VIEW_NOTES_CLICKED")
    } else {
      view.showPremiumRequired()
      analytics.logEvent("EXERCISE_DETAIL_VIEW_NOTES_CLICKED_PREMIUM")
    }
  }

  override fun destroy() {
    // Cancels any pending load so the view is not updated after destroy.
    presenterScope.cancel()
  }
}
