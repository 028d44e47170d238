package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WorkoutDetailPresenter(
    private val workoutId: String,
    private val view: WorkoutDetailContract.View,
    private val workoutResultLoader: WorkoutResultLoader,
    private val sessionCreator: SessionCreator,
    private val settingsRepository: SettingsRepository,
    private val sessionStore: SessionStore
) : WorkoutDetailContract.Presenter {

    /**
     * Assigned only in start(); calling loadWorkout, createWorkoutSession or stop before start
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenterScope: CoroutineScope

    init { view.attachPresenter(this) }

    override fun start() {
        // Each start() makes a fresh scope, so a presenter cancelled by stop() can be started
        // again.
        presenterScope = MainScope()
    }

    override fun loadWorkout() {
        presenterScope.launch {
            // A null result leaves the view untouched rather than showing an empty workout.
            val result = workoutResultLoader.load(workoutId) ?: return@launch
            view.showWorkout(result.workout, result.inMemory)
        }
    }

    override fun createWorkoutSession() {
        presenterScope.launch {
            val unit = settingsRepository.getWeightUnit()
            val distanceUnit = settingsRepository.getDistanceUnit()
            val workoutSessionId = sessionCreator.createSession(
                workoutId = workoutId,
                unit = unit,
                distanceUnit = distanceUnit
            ) ?: return@launch

            // The session id is stored before navigating, so the session screen can find it.
            sessionStore.store(workoutSessionId)
            view.navigateToSession(workoutSessionId)
        }
    }

    /**
     * Cancelling drops pending loads and session creation, so no view call happens after stop.
     */
    override fun stop() { presenterScope.cancel() }
}
