/*
 * Loads one workout and creates a workout session from it, with both running on a MainScope that
 * subscribe creates and unsubscribe cancels. subscribe must come first, because calling any other
 * method before it reads the uninitialized lateinit scope and throws.
 */
package unnamed

import com.ralnevik.workoutapp.workoutdetail.WorkoutDetailContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WorkoutDetailPresenter(
    private val workoutId: String,
    private val view: WorkoutDetailContract.View,
    private val workoutResultLoader: WorkoutRepository,
    private val sessionCreator: AddWorkoutSessionFromWorkoutUseCase,
    private val settingsRepository: SettingsRepository,
    private val sessionStore: SessionStore
) : WorkoutDetailContract.Presenter {

    lateinit var presenterScope: CoroutineScope

    /**
     * The presenter registers itself with the view as soon as it is constructed.
     */
    init { view.setPresenter(this) }

    override fun subscribe() {
        presenterScope = MainScope()
        loadWorkout()
    }

    override fun loadWorkout() {
        presenterScope.launch {
            // A null result ends the coroutine without updating the view.
            val result = workoutResultLoader.getWorkoutResult(workoutId) ?: return@launch
            view.showWorkout(result.workout, result.inMemory)
        }
    }

    override fun createWorkoutSession() {
        presenterScope.launch {
            val unit = settingsRepository.getWeightUnit()
            val distanceUnit = settingsRepository.getDistanceUnit()
            // If no session id comes back, nothing is stored and the view does not navigate.
            val workoutSessionId = sessionCreator.execute(
                workoutId = workoutId,
                weightUnit = unit,
                distanceUnit = distanceUnit
            ) ?: return@launch

            // The id is stored before the view is asked to show the session.
            sessionStore.store(workoutSessionId)
            view.showWorkoutSessionDetailView(workoutSessionId)
        }
    }

    /**
     * Cancelling the scope stops any pending load or session creation.
     */
    override fun unsubscribe() { presenterScope.cancel() }
}
