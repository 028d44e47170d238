/*
 * Presents one workout-session exercise: subscribe() creates a MainScope and combines the exercise
 * stream with the weight increment and premium flag so the view is redrawn on each exercise
 * change. Each user action launches a coroutine in that scope that calls one use case, passing the
 * set or exercise id and userId as the session id. Weight, reps and distance edits are debounced
 * per set id through the job maps. Exercise tips are requested through RxJava on openAiService and
 * saved back in a coroutine. subscribe() must run before any action because presenterScope is
 * lateinit, and onDetach() clears the subscriptions and cancels the scope.
 */
package unnamed

import com.ralnevik.workoutapp.analytics.Analytics
import com.ralnevik.workoutapp.common.domain.model.ExerciseData
import com.ralnevik.workoutapp.common.domain.model.ExerciseType
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData
import com.ralnevik.workoutapp.data.model.openai.OpenAiResponseRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * userId is passed as sessionId or workoutSessionId to every use case call, so it identifies the
 * workout session rather than a user within these calls.
 */
class WorkoutSessionExercisePresenter(
    private val exerciseId: String,
    private val userId: String,
    private val view: WorkoutSessionExerciseView,
    private val exerciseRepository: ExerciseRepository,
    private val isPremiumUseCase: IsPremiumUseCase,
    private val coachWorkoutUseCase: CoachWorkoutUseCase,
    private val saveRestTimeUseCase: SaveRestTimeUseCase,
    private val addSetUseCase: AddWorkoutSessionSetUseCase,
    private val updateSetUseCase: CompleteSetUseCase,
    private val updateToIncompleteUseCase: UpdateToIncompleteUseCase,
    private val deleteSetUseCase: DeleteSetUseCase,
    private val saveSetNotesUseCase: SaveSetNotesUseCase,
    private val saveWeightUseCase: SaveWeightUseCase,
    private val saveRepsUseCase: SaveRepsUseCase,
    private val saveDistanceUseCase: SaveDistanceUseCase,
    private val saveDurationUseCase: SaveDurationUseCase,
    private val saveRpeUseCase: SaveRpeUseCase,
    private val addDropSetUseCase: AddDropSetUseCase,
    private val saveTipUseCase: SaveTipUseCase,
    private val saveMeasurementUnitUseCase: SaveMeasurementUnitUseCase,
    private val userSettings: SettingsRepository,
    private val openAiService: OpenAiService,
    private val analyticsTracker: Analytics,
) : WorkoutSessionExercisePresenterContract {

    /**
     * Holds only the tip request subscriptions from requestTip; clear() in onDetach disposes them
     * while leaving the container usable after a later subscribe.
     */
    private val disposables = CompositeDisposable()
    /**
     * Maps a set id to its pending delayed weight save; entries are replaced but never removed, so
     * finished or cancelled jobs stay until overwritten.
     */
    private val weightJobs = mutableMapOf<String, Job>()
    private val repsJobs = mutableMapOf<String, Job>()
    private val distanceJobs = mutableMapOf<String, Job>()

    /**
     * Any launching method called before subscribe() throws UninitializedPropertyAccessException;
     * after onDetach() the scope is cancelled and new launches do nothing until subscribe()
     * assigns a fresh scope.
     */
    private lateinit var presenterScope: CoroutineScope

    init {
        // The view receives this presenter at construction, before subscribe() has created the
        // scope.
        view.setPresenter(this)
    }

    override fun subscribe() {
        // A new scope per subscribe lets the presenter be subscribed again after onDetach()
        // cancelled the previous one.
        presenterScope = MainScope()

        // combine emits only after all three flows have emitted; the two settings flows emit once
        // each, so later updates come from the repository alone and reuse the increment and
        // premium values read at subscribe time.
        combine(
            exerciseRepository.getExercise(exerciseId),
            flow { emit(userSettings.getWeightIncrement()) },
            flow { emit(isPremiumUseCase.execute()) },
        ) { workoutSessionExerciseData, weightUnitFloat, isPremium ->
            Triple(workoutSessionExerciseData, weightUnitFloat, isPremium)
        }.onEach { (workoutSessionExerciseData, weightUnitFloat, isPremium) ->
            if (workoutSessionExerciseData != null) {
                view.showExercise(
                    workoutSessionExerciseData = workoutSessionExerciseData,
                    weightUnitFloat = weightUnitFloat,
                    isPremium = isPremium,
                )
            }
        }.launchIn(presenterScope)
    }

    override fun onDetach() {
        disposables.clear()
        // Cancelling also kills pending debounced saves, so an edit made less than 400 ms before
        // detach is never written.
        presenterScope.cancel()
    }

    override fun getSessionTag(): String {
        return userId
    }

    override fun showPremiumPromptOnce() {
        // The flag is stored right after showing, so later calls skip the dialog while the setting
        // keeps its value.
        if (!userSettings.isPremiumPromptShown()) {
            view.showPremiumPromptDialog()
            userSettings.setPremiumPromptShown(true)
        }
    }

    override fun addWorkoutSessionSet() {
        presenterScope.launch {
            // Units are read when the set is added, so a settings change between adds applies to
            // the newer sets only.
            val measurementUnit = userSettings.getWeightUnit()
            val secondaryMeasurementUnit = userSettings.getDistanceUnit()
            addSetUseCase.execute(
                workoutSessionExerciseId = exerciseId,
                settingsUnit = measurementUnit,
                workoutUnit = secondaryMeasurementUnit,
                sessionId = userId,
            )
        }
    }

    override fun addDropSet(workoutSessionSetData: WorkoutSessionSetData) {
        presenterScope.launch {
            addDropSetUseCase.execute(workoutSessionSetData.id, userId)
        }
    }

    override fun deleteWorkoutSessionSet(workoutSessionSetData: WorkoutSessionSetData) {
        presenterScope.launch {
            deleteSetUseCase.execute(workoutSessionSetData.id, userId)
        }
    }

    override fun updateWorkoutSessionSetToIncomplete(workoutSessionSetData: WorkoutSessionSetData) {
        presenterScope.launch {
            updateToIncompleteUseCase.execute(workoutSessionSetData.id, userId)
        }
    }

    override fun saveWorkoutSessionSet(
        completedSet: WorkoutSessionSetInput,
        workoutSessionExerciseData: WorkoutSessionExerciseData,
    ) {
        presenterScope.launch {
            updateSetUseCase.execute(
                workoutSessionSetId = completedSet.workoutSessionSet.id,
                weight = completedSet.weight,
                reps = completedSet.reps,
                distance = completedSet.distance,
                exerciseCategory = workoutSessionExerciseData.exercise?.category,
                workoutSessionId = userId,
                workoutSessionExerciseId = workoutSessionExerciseData.id,
                restTimerSeconds = completedSet.workoutSessionSet.restTime,
            )
            // Runs only after execute returns normally; if the use case throws, the coroutine ends
            // and the view is not told the set was saved.
            view.showSetSaved()
        }
    }

    override fun saveRpe(workoutSessionSetData: WorkoutSessionSetData, rpe: Float?) {
        presenterScope.launch {
            saveRpeUseCase.execute(workoutSessionSetData.id, rpe, userId)
        }
    }

    override fun saveWeight(workoutSessionSetData: WorkoutSessionSetData, weight: Float?) {
        // Debounce: edits at 0, 200 and 500 ms each cancel the previous job, and only the 500 ms
        // value is saved, at about 900 ms.
        weightJobs[workoutSessionSetData.id]?.cancel()
        weightJobs[workoutSessionSetData.id] = presenterScope.launch {
            delay(400)
            saveWeightUseCase.execute(workoutSessionSetData.id, weight, userId)
        }
    }

    /**
     * Reps use their own map, so a reps edit never cancels a pending weight save on the same set.
     */
    override fun saveReps(workoutSessionSetData: WorkoutSessionSetData, reps: Int?) {
        repsJobs[workoutSessionSetData.id]?.cancel()
        repsJobs[workoutSessionSetData.id] = presenterScope.launch {
            delay(400)
            saveRepsUseCase.execute(workoutSessionSetData.id, reps, userId)
        }
    }

    override fun saveDistance(workoutSessionSetData: WorkoutSessionSetData, distance: Float?) {
        distanceJobs[workoutSessionSetData.id]?.cancel()
        distanceJobs[workoutSessionSetData.id] = presenterScope.launch {
            delay(400)
            saveDistanceUseCase.execute(workoutSessionSetData.id, distance, userId)
        }
    }

    /**
     * Duration, like RPE and notes, is saved at once without debouncing.
     */
    override fun saveDuration(workoutSessionSetData: WorkoutSessionSetData, duration: Long?) {
        presenterScope.launch {
            saveDurationUseCase.execute(workoutSessionSetData.id, duration, userId)
        }
    }

    override fun handleDuration(workoutSessionSetData: WorkoutSessionSetData) {
        // Both null and 0 count as no duration recorded, which opens the picker instead of showing
        // a value.
        if (workoutSessionSetData.duration != null && workoutSessionSetData.duration != 0L) {
            view.showDuration(workoutSessionSetData)
        } else {
            view.showDurationPicker()
        }
    }

    override fun saveSetNotes(workoutSessionSetData: WorkoutSessionSetData, notes: String) {
        presenterScope.launch {
            saveSetNotesUseCase.execute(workoutSessionSetData.id, notes, userId)
        }
    }

    override fun openSetNotes(workoutSessionSetData: WorkoutSessionSetData?) {
        // Gated on the settings premium flag, not on isPremiumUseCase; each branch logs its own
        // analytics event.
        if (userSettings.isPremium()) {
            view.showSetNotes(workoutSessionSetData)
            analyticsTracker.track("WORKOUT_SESSION_SET_ADD_NOTES_CLICKED")
        } else {
            view.showPremiumPrompt()
            analyticsTracker.track("WORKOUT_SESSION_SET_ADD_NOTES_CLICKED_PREMIUM")
        }
    }

    override fun openExerciseNotes(workoutSessionExerciseData: ExerciseData) {
        if (userSettings.isPremium()) {
            view.showExerciseNotes(workoutSessionExerciseData.id)
            analyticsTracker.track("WORKOUT_SESSION_EXERCISE_NOTES_CLICKED")
        } else {
            view.showPremiumPrompt()
            analyticsTracker.track("WORKOUT_SESSION_EXERCISE_NOTES_CLICKED_PREMIUM")
        }
    }

    override fun updateMeasurementUnit(
        workoutSessionExerciseData: ExerciseData,
        measurementUnit: MeasurementUnit,
    ) {
        presenterScope.launch {
            saveMeasurementUnitUseCase.execute(
                workoutSessionExerciseId = workoutSessionExerciseData.id,
                measurementUnit = measurementUnit,
                workoutSessionId = userId,
            )
        }
    }

    override fun updateRestTime(exerciseId: String, restTime: Int?) {
        presenterScope.launch {
            saveRestTimeUseCase.execute(
                workoutSessionExerciseId = exerciseId,
                restTime = restTime,
                workoutSessionId = userId,
            )
        }
    }

    override fun updateRestTimer(workoutSessionExerciseData: WorkoutSessionExerciseData) {
        // Uses the first set with a rest time: sets with null, 90, 60 give 90; no set with a rest
        // time gives 0.
        val timerDuration =
            workoutSessionExerciseData.workoutSessionSets.firstOrNull { it.restTime != null }?.restTime
                ?: 0
        view.startRestTimer(
            exerciseId = workoutSessionExerciseData.id,
            duration = timerDuration,
        )
    }

    private fun requestTip(workoutSessionExerciseData: WorkoutSessionExerciseData) {
        // An exercise that already has a tip is skipped, so no request is made for it.
        if (workoutSessionExerciseData.tip == null) {
            val requestOpenAiRequest = OpenAiResponseRequest(
                input = view.buildTipRequest(workoutSessionExerciseData)!!,
            )
            // The request runs on the IO scheduler and its result is delivered on the main thread;
            // a null response or null outputText saves nothing, and errors end the subscription
            // silently.
            val disposable = openAiService.request(requestOpenAiRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { openAiResponse ->
                        openAiResponse?.outputText?.let {
                            // Saving goes through presenterScope, so a response arriving after
                            // onDetach has no effect because the scope is cancelled.
                            presenterScope.launch {
                                saveTipUseCase.execute(
                                    workoutSessionExerciseId = workoutSessionExerciseData.id,
                                    tip = it,
                                    workoutSessionId = userId,
                                )
                            }
                        }
                    },
                    // Errors are ignored
                    { },
                )
            disposables.add(disposable)
        }
    }

    override fun loadWorkoutSessionExerciseTips() {
        presenterScope.launch {
            // Reads a single snapshot of the exercise instead of collecting the stream; with no
            // exercise, no tips are requested.
            val workoutSessionExerciseData = exerciseRepository.getExercise(exerciseId)
                .firstOrNull()
                ?: return@launch
            val isPremium = isPremiumUseCase.execute()
            val coachWorkoutData = coachWorkoutUseCase.execute(userId)
            // Tips need isPremiumUseCase to be true and, in addition, either the settings premium
            // flag or a coach workout for this session.
            if ((userSettings.isPremium() || coachWorkoutData != null) &&
                isPremium
            ) {
                when (workoutSessionExerciseData.type) {
                    ExerciseType.EXERCISE -> {
                        requestTip(workoutSessionExerciseData)
                    }

                    ExerciseType.SUPERSET -> {
                        // For a superset each child exercise gets its own request, and each child
                        // is checked separately for an existing tip.
                        workoutSessionExerciseData.supersetExercises.forEach { supersetExerciseData ->
                            requestTip(supersetExerciseData)
                        }
                    }
                }
            }
        }
    }

    companion object
}
