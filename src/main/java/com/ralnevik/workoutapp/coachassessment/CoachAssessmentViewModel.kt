package com.ralnevik.workoutapp.coachassessment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.Gender
import com.ralnevik.workoutapp.common.domain.model.WorkoutSetup
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.UUID
import unnamed.CoachAssessmentsSyncer as AssessmentStore
import unnamed.SettingsRepository
import unnamed.WeeklyGoalRepository

class CoachAssessmentViewModel(
    private val bypassed: Boolean,
    private val userSession: SettingsRepository,
    private val assessmentRepository: WeeklyGoalRepository,
    private val assessmentStore: AssessmentStore
) : ViewModel() {

    private val steps: List<Step> = listOf(
        Step(CoachAssessmentAction.START),
        Step(CoachAssessmentAction.PREVIOUS) { shouldShowUnit() },
        Step(CoachAssessmentAction.CONFIRM) { shouldShowGender() },
        Step(CoachAssessmentAction.RESULT) { shouldShowAge() },
        Step(CoachAssessmentAction.RETRY),
        Step(CoachAssessmentAction.BACK),
        Step(CoachAssessmentAction.SKIP),
        Step(CoachAssessmentAction.CONTINUE),
        Step(CoachAssessmentAction.NEXT),
        Step(CoachAssessmentAction.SUBMIT),
        Step(CoachAssessmentAction.FINISH) { shouldShowShowEquipment() }
    )

    /**
     * With no replay or buffer, emit suspends until a collector receives it; events sent with no
     * active collector are not replayed later.
     */
    private val _navigationEvents: MutableSharedFlow<CoachAssessmentAction> = MutableSharedFlow()
    val navigationEvents: SharedFlow<CoachAssessmentAction> = _navigationEvents.asSharedFlow()

    private val _savedIds: MutableSharedFlow<String> = MutableSharedFlow()
    val savedIds: SharedFlow<String> = _savedIds.asSharedFlow()

    private var gender: Gender? = null
    private var age: Int? = null

    init {
        // The loads run in a coroutine, so gender and age stay null until they finish; visibility
        // checks made earlier treat them as missing and show those steps.
        viewModelScope.launch {
            gender = assessmentRepository.getGender()
            age = assessmentRepository.getYearOfBirth()
        }

        // Runs before the loads above finish, so the session always holds a fresh assessment with
        // a new random id when the flow starts.
        createEmptyAssessment()
    }

    fun shouldShowAge(): Boolean {
        return bypassed || age == null
    }

    fun shouldShowGender(): Boolean {
        return bypassed || gender == null
    }

    /**
     * Equipment is shown for every setup except the two listed, including a null setup.
     */
    fun shouldShowShowEquipment(): Boolean {
        val workoutSetup = userSession.coachAssessment.workoutSetup
        return workoutSetup != WorkoutSetup.DUMBBELL_ONLY
            && workoutSetup != WorkoutSetup.NO_EQUIPMENT
    }

    fun shouldShowUnit(): Boolean {
        return bypassed
    }

    fun createEmptyAssessment(): CoachAssessmentData {
        val data = CoachAssessmentData(
            id = UUID.randomUUID().toString()
        )
        userSession.coachAssessment = data

        return data
    }

    // First step after the given position whose visibility check passes
    private fun findNextStep(currentPosition: Int): Step? {
        // Steps with no check are always visible, so only the last step, FINISH, can lead to a save,
        // or SUBMIT when FINISH is hidden; then nothing follows and the assessment is saved.
        return steps.drop(currentPosition + 1)
            .firstOrNull { it.isVisible() }
    }

    fun navigateNext(action: CoachAssessmentAction) = viewModelScope.launch {
        // If the action is not in steps, indexOfFirst returns -1, so the search starts at the
        // first step and may return START.
        val position = steps.indexOfFirst { it.action == action }
        val nextStep = findNextStep(position)
        if (nextStep != null) {
            _navigationEvents.emit(nextStep.action)
        } else {
            saveCoachAssessment()
        }
    }

    fun saveCoachAssessment() {
        viewModelScope.launch {
            val data = userSession.coachAssessment
            assessmentStore.save(data)
            // An assessment with a null id is still saved, but no id is emitted for it.
            data.id?.let {
                _savedIds.emit(it)
            }
        }
    }
}
