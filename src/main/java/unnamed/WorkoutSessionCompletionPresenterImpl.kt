/*
 * Two events feed one render. subscribe launches a coroutine that stores the weekly goal data, and
 * onEnterAnimationComplete sets a flag. Both then call showCompletion, which draws only once both
 * have happened. subscribe replaces a scope that an earlier unsubscribe cancelled, so the
 * presenter can be subscribed again.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WeeklyGoalData
import com.ralnevik.workoutapp.data.prefs.AppPreferences
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Loads this week's completed days (GetWeeklyGoalDataUseCase, weeks starting on the user's first
 * day of week) and shows them once the screen's enter animation has finished: the trophy when the
 * weekly goal is met, else the badge and the days still to go; without a goal only "great work".
 */
class WorkoutSessionCompletionPresenterImpl(
    private val view: WorkoutSessionCompletionView,
    private val settings: AppPreferences,
) : WorkoutSessionCompletionPresenter {

    private val getWeeklyGoalDataUseCase = Injection.provideGetWeeklyGoalDataUseCase()
    /**
     * A var so that a cancelled scope can be swapped for a new one.
     */
    private var scope = MainScope()
    private var weeklyGoalData: WeeklyGoalData? = null
    private var enterAnimationComplete = false

    init {
        view.setPresenter(this)
    }

    override fun subscribe() {
        // After cancel, isActive is false and launch would start nothing, so a fresh MainScope is
        // created.
        if (!scope.isActive) {
            scope = MainScope()
        }
        scope.launch {
            // MainScope runs on the main dispatcher, so the result is stored and shown on the main
            // thread.
            weeklyGoalData = getWeeklyGoalDataUseCase.execute(settings.firstDayOfWeek.value)
            showCompletion()
        }
    }

    fun onEnterAnimationComplete() {
        enterAnimationComplete = true
        showCompletion()
    }

    // Runs when both the data and the enter animation are there, whichever comes last.
    private fun showCompletion() {
        val data = weeklyGoalData ?: return
        if (!enterAnimationComplete) return

        val weeklyGoal = data.weeklyGoal
        if (weeklyGoal == null) {
            view.showGreatWork()
        } else {
            // For example, a goal of 3 with 3 or more days shows the trophy, while a goal of 4
            // with 1 day shows the badge and 3 days to go.
            if (data.daysCompleted >= weeklyGoal) {
                view.showTrophy()
                view.showWeeklyGoalCompleted()
            } else {
                view.showCheckMarkBadge()
                view.showDaysAwayFromGoal(weeklyGoal - data.daysCompleted)
            }
            // Progress is shown in both goal branches, including when days completed is above the
            // goal.
            view.showWeeklyProgress(data.daysCompleted, weeklyGoal)
        }
        // true only when a goal exists, so the goal parts are shown just then.
        view.showContent(weeklyGoal != null)
    }

    override fun unsubscribe() {
        scope.cancel()
    }
}
