/*
 * Checks which step CoachAssessmentViewModel emits on navigationEvents after an answered step,
 * under Robolectric. stepAfter collects those events on the main dispatcher, calls navigateNext
 * between two drains of the main looper and returns what arrived. Both tests share the settings
 * repository obtained from the application context. The first test stores gender and year of birth
 * in the weekly goal repository before any view model is built, and every view model is handed
 * that repository.
 */
package com.ralnevik.workoutapp.coachassessment

import androidx.test.core.app.ApplicationProvider
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentAction.FinishAction
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentAction.PreviousAction
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentAction.RetryAction
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentAction.StartAction
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentAction.SubmitAction
import com.ralnevik.workoutapp.common.domain.model.Gender
import com.ralnevik.workoutapp.common.domain.model.WorkoutSetup
import io.realm.Realm
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.CoachAssessmentStore
import unnamed.CoachAssessmentsSyncer
import unnamed.Injection

/** The assessment's steps that are shown only when needed. */
@RunWith(RobolectricTestRunner::class)
class CoachAssessmentStepsTest {

    private val settings = Injection.provideSettingsRepository(ApplicationProvider.getApplicationContext())

    private fun viewModel(onboarding: Boolean) = CoachAssessmentViewModel(onboarding, settings,
        Injection.provideWeeklyGoalRepository(), CoachAssessmentsSyncer(CoachAssessmentStore()))

    /** The step the view model moves to once the given one is answered (null: none, the answers were saved). */
    private fun stepAfter(viewModel: CoachAssessmentViewModel, action: CoachAssessmentAction): CoachAssessmentAction? {
        val shown = mutableListOf<CoachAssessmentAction>()
        // Dispatchers.Main runs on Robolectric's main looper, so the collector starts only when
        // that looper is idled.
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.navigationEvents.collect { shown += it } }
        // Starts the collector before navigateNext is called, so an event it emits right away is
        // seen.
        ShadowLooper.idleMainLooper()
        viewModel.navigateNext(action)
        // Runs the main-thread work that navigateNext posted and delivers its event to the
        // collector.
        ShadowLooper.idleMainLooper()
        // Stops collecting so that later emissions don't land in a list that is no longer read.
        collecting.cancel()
        // Null when no step was emitted, and also when more than one was.
        return shown.singleOrNull()
    }

    @Test
    fun aKnownGenderAndAgeAreSkippedExceptInOnboardingWhichAlsoAsksTheUnits() {
        // runBlocking makes sure both values are stored before the view models are built.
        runBlocking {
            Injection.provideWeeklyGoalRepository().setGender(Gender.MALE)
            Injection.provideWeeklyGoalRepository().setYearOfBirth(1990)
        }
        assertEquals(RetryAction, stepAfter(viewModel(false), StartAction))
        // The same known answers, with onboarding, lead to PreviousAction instead of RetryAction.
        assertEquals(PreviousAction, stepAfter(viewModel(true), StartAction))
    }

    @Test
    fun withoutEquipmentToChooseTheMuscleStepSavesTheAnswers() {
        val viewModel = viewModel(false)
        assertEquals(FinishAction, stepAfter(viewModel, SubmitAction))
        // copy keeps the assessment's id, which the Realm lookup below uses.
        settings.coachAssessment = settings.coachAssessment.copy(workoutSetup = WorkoutSetup.NO_EQUIPMENT)
        assertEquals(null, stepAfter(viewModel, SubmitAction))
        // The saved CoachAssessment is looked up in Realm by the id that settings holds.
        assertNotNull(Realm.getDefaultInstance().where(CoachAssessment::class.java)
            .equalTo("id", settings.coachAssessment.id).findFirst())
    }
}
