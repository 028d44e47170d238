/*
 * Presents one workout session on a detail screen: it observes the session from the repository,
 * caches the latest copy and pushes its exercises to the view. In WORKOUT_SESSION mode it also
 * runs a one-second ticker that shows the elapsed time. Edits such as delete, remove from superset
 * and save order are launched as coroutines in a main-thread scope. Reordering changes only the
 * cached copy until saveExerciseOrder persists it. After destroy cancels the scope, resetScope
 * must run before any further call can launch work.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WorkoutSessionDetailPresenter(
    private val workoutSessionId: String,
    private val mode: SessionMode,
    private val view: WorkoutSessionDetailView,
    private val sessionRepository: SessionRepository?,
    private val reorderExercisesUseCase: ReorderExercisesUseCase,
    private val saveExerciseOrderUseCase: SaveExerciseOrderUseCase,
    private val getWorkoutSessionUseCase: FinishWorkoutSessionUseCase,
    private val deleteExerciseUseCase: DeleteWorkoutSessionExerciseUseCase,
    private val workoutSessionFlowProvider: WorkoutSessionRepository,
    private val removeFromSupersetUseCase: RemoveFromSupersetUseCase,
    private val sessionState: SessionHelper,
) : WorkoutSessionDetailContract {

    /**
     * Latest session from loadWorkoutSession; while it is null, moveExercise and saveExerciseOrder
     * return without doing anything.
     */
    private var workoutSessionData: WorkoutSessionData? = null

    private var scope: CoroutineScope = MainScope()
    private var durationJob: Job? = null
    private var loadJob: Job? = null

    init {
        view.setPresenter(this)
    }

    /**
     * A cancelled scope silently drops new launches, so it is replaced. An active scope is kept so
     * that its running jobs are not orphaned.
     */
    override fun resetScope() {
        if (!scope.isActive) {
            scope = MainScope()
        }
    }

    override fun getMode(): SessionMode = mode

    override fun onExerciseClicked(workoutSessionExerciseData: WorkoutSessionExerciseData) {
        view.openWorkoutSessionExercise(workoutSessionId, workoutSessionExerciseData.id)
    }

    override fun onEditSuperset(workoutSessionExerciseData: WorkoutSessionExerciseData) {
        view.showCreateSuperset(workoutSessionId, workoutSessionExerciseData.id)
    }

    override fun removeExerciseFromSuperset(workoutSessionExerciseData: WorkoutSessionExerciseData) {
        scope.launch {
            removeFromSupersetUseCase.execute(workoutSessionId, workoutSessionExerciseData.id)
        }
    }

    override fun moveExercise(fromIndex: Int, toIndex: Int) {
        // Only the cached copy and the view change here; the new order is stored only when
        // saveExerciseOrder sends the ids in their current order.
        val currentData = workoutSessionData ?: return
        val reordered = reorderExercisesUseCase.reorder(
            exercises = currentData.workoutSessionExercises,
            fromIndex = fromIndex,
            toIndex = toIndex,
        )
        workoutSessionData = currentData.copy(workoutSessionExercises = reordered)
        view.showExercises(reordered)
    }

    override fun saveExerciseOrder() {
        val exercises = workoutSessionData?.workoutSessionExercises ?: return
        scope.launch {
            saveExerciseOrderUseCase.execute(workoutSessionId, exercises.map { it.id })
        }
    }

    override fun onAddExercise() {
        view.openAddExercise(workoutSessionId)
    }

    override fun loadWorkoutSession() {
        // Cancels any earlier collection so that repeated calls never leave two collectors writing
        // to the view and the cache.
        loadJob?.cancel()
        loadJob = workoutSessionFlowProvider.observeWorkoutSession(workoutSessionId)
            .onEach { workoutSessionData ->
                // Session is gone, or already complete during a live workout
                if (workoutSessionData == null ||
                    (mode == SessionMode.WORKOUT_SESSION && workoutSessionData.isComplete)
                ) {
                    view.onWorkoutSessionUnavailable()
                } else {
                    this@WorkoutSessionDetailPresenter.workoutSessionData = workoutSessionData

                    // Update the UI with the new workout session data
                    updateWorkoutSession(workoutSessionData)
                }
            }
            .launchIn(scope)
    }

    override fun finishWorkoutSession() {
        // Observation stops first, so a later emission with isComplete set cannot reach
        // onWorkoutSessionUnavailable while the finish is in progress.
        loadJob?.cancel()
        scope.launch {
            // A null result ends the coroutine: nothing is published or saved, and the view is not
            // told that the session finished.
            val workoutSessionData = getWorkoutSessionUseCase.execute(workoutSessionId)
                ?: return@launch
            sessionState.publishSession(workoutSessionData)
            val workoutSession = WorkoutSessionMapper.toRealm(workoutSessionData)
            sessionRepository?.save(workoutSession)
            view.onWorkoutSessionFinished(workoutSessionId)
        }
    }

    override fun updateNotes(notes: String) {
        // Note edits in any other mode are ignored.
        when (mode) {
            SessionMode.WORKOUT_SESSION -> {
                view.updateWorkoutSessionNotes(workoutSessionId, notes)
            }
            SessionMode.EDIT -> {
                view.updateEditNotes(workoutSessionId, notes)
            }
            else -> { }
        }
    }

    /**
     * Stops only the load and duration jobs; edits already launched in the scope keep running,
     * unlike with destroy.
     */
    override fun cancelJobs() {
        durationJob?.cancel()
        loadJob?.cancel()
    }

    override fun deleteExercise(workoutSessionExerciseData: WorkoutSessionExerciseData) {
        scope.launch {
            deleteExerciseUseCase.execute(workoutSessionExerciseData.id, workoutSessionId)
        }
    }

    override fun destroy() {
        scope.cancel()
    }

    private fun startUpdateDurationJob(startDate: Long) {
        // Each emission calls this, so a running ticker is kept, and the start date from the first
        // emission stays in use even if a later emission carries a different one.
        if (durationJob?.isActive == true) {
            return
        }

        durationJob?.cancel()
        durationJob = scope.launch {
            // Recomputes the span from startDate to the current clock once per second, until the
            // job or its scope is cancelled.
            while (isActive) {
                val duration = DurationFormat.format(
                    start = startDate,
                    end = System.currentTimeMillis(),
                )
                view.showDuration(duration)
                delay(1_000)
            }
        }
    }

    private fun updateWorkoutSession(workoutSessionData: WorkoutSessionData?) {
        // A null session is ignored. EDIT mode shows the session details, and WORKOUT_SESSION mode
        // starts the duration ticker instead.
        workoutSessionData?.let {
            view.showExercises(it.workoutSessionExercises)

            if (mode == SessionMode.WORKOUT_SESSION) {
                startUpdateDurationJob(it.startDate)
            } else if (mode == SessionMode.EDIT) {
                view.showWorkoutSessionDetails(it)
            }
        }
    }
}
