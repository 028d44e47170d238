/*
 * Drives the coach assessment screens end to end with Compose test APIs under Robolectric. answer
 * builds MainActivity for an onboarded user and lets it start CoachAssessmentActivity. It launches
 * the recorded intent through ActivityScenario and answers each step by its visible text, pressing
 * Next after each choice. It then waits for a CoachAssessment to appear in Realm and passes it,
 * with the live activity, to the test's check. The two tests differ in the workout setup chosen
 * and in how many further steps are passed unchanged.
 */
package com.ralnevik.workoutapp.coachassessment

import com.ralnevik.workoutapp.ReturningUser
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.ralnevik.workoutapp.coachassessmentloading.CoachAssessmentLoadingActivity
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel
import com.ralnevik.workoutapp.common.domain.model.Gender
import com.ralnevik.workoutapp.common.domain.model.MainGoal
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek
import com.ralnevik.workoutapp.data.model.EquipmentId
import com.ralnevik.workoutapp.main.MainActivity
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Injection

/**
 * A fixed 411 by 891 dp screen, so every run scrolls to and finds the options in the same layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CoachAssessmentTest {

    /**
     * The empty rule launches nothing itself; it finds the Compose content of the activity that
     * answer launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun choose(text: String) {
        // Options below the visible area are not on screen until the scrollable node scrolls to
        // them; onNode fails if more than one node can scroll.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
        // Each chosen option is confirmed with Next, which moves on to the following step.
        compose.onNodeWithText("Next").performClick()
    }

    /**
     * From the app's start, each step answered as a woman training four 45-minute days a week with the given setup; the
     * steps after it are passed with "Next". check gets the saved assessment and the screen that handed it on.
     */
    private fun answer(setup: String, nextSteps: Int, check: (CoachAssessment, CoachAssessmentActivity) -> Unit) {
        ReturningUser.onboarded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CoachAssessmentActivity.start(main)
        // Under Robolectric the start is only recorded on main; nextStartedActivity hands that
        // intent to ActivityScenario, and use closes the scenario after the checks.
        ActivityScenario.launch<CoachAssessmentActivity>(shadowOf(main).nextStartedActivity).use { scenario ->
            compose.onNodeWithText("Next").performClick()
            choose("Female")
            // This step takes typed text instead of a choice, so it is filled in and confirmed
            // without choose.
            compose.onNode(hasSetTextAction()).performTextInput("30")
            compose.onNodeWithText("Next").performClick()
            // The choose calls follow the step order; a label asked for on the wrong step is not
            // found.
            choose("Gain strength")
            choose("Advanced")
            choose("4 days per week")
            choose("45 minutes")
            choose(setup)
            // Steps after the setup are accepted as shown: two for "Large gym", one for "Dumbbells
            // only".
            repeat(nextSteps) { compose.onNodeWithText("Next").performClick() }

            // Saving may finish after the last Next returns, so Realm is polled for up to 5
            // seconds; the first stored assessment is taken as the one just saved.
            compose.waitUntil(5_000) { Realm.getDefaultInstance().where(CoachAssessment::class.java).findFirst() != null }
            val assessment = Realm.getDefaultInstance().where(CoachAssessment::class.java).findFirst()!!
            // Lets the screen settle, so the intent it starts after saving is recorded before
            // check reads it.
            compose.waitForIdle()
            // onActivity runs check on the main thread with the current activity instance.
            scenario.onActivity { check(assessment, it) }
        }
    }

    /** J24: from the app's start, each step answered; the answers are saved as a coach assessment and handed to the plan generation. */
    @Test
    fun answersAreSavedAsACoachAssessmentAndHandedToThePlanGeneration() {
        answer("Large gym", 2) { assessment, activity ->
            assertEquals(MainGoal.GAIN_STRENGTH, assessment.fitnessGoal)
            // The "Advanced" option is stored as ExperienceLevel.FOUR.
            assertEquals(ExperienceLevel.FOUR, assessment.experienceLevel)
            assertEquals(WorkoutsPerWeek.FOUR, assessment.workoutsPerWeek)
            assertEquals(WorkoutDuration.FORTY_FIVE_MINUTES, assessment.workoutDuration)
            // A woman's defaults: legs important, forearms not.
            assertEquals(MuscleImportanceLevel.IMPORTANT, assessment.legsImportanceLevel)
            assertEquals(MuscleImportanceLevel.NOT_IMPORTANT, assessment.forearmsImportanceLevel)
            // Gender is read back from the weekly goal repository, where the answered gender is
            // also kept.
            assertEquals(Gender.FEMALE, runBlocking { Injection.provideWeeklyGoalRepository().getGender() })

            // The assessment screen hands on to the loading screen, with the saved assessment's id
            // in the COACH_ASSESSMENT_ID extra.
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(CoachAssessmentLoadingActivity::class.java.name, next.component!!.className)
            assertEquals(assessment.id, next.getStringExtra("COACH_ASSESSMENT_ID"))
        }
    }

    /** J24, J25: "Dumbbells only" skips the equipment step, and the plan generated from the answers holds dumbbell exercises. */
    @Test
    fun dumbbellsOnlyGivesAPlanWithDumbbellExercises() {
        answer("Dumbbells only", 1) { assessment, activity ->
            Robolectric.buildActivity(CoachAssessmentLoadingActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            // Flattens the first week's workouts into their exercises; the !! fails the test when
            // that week has no entry.
            val plan = assessment.coachSchedule.coachWeeks[0]!!.coachWorkouts.flatMap { day -> day.workout.exerciseList.map { it.exercise } }
            // At least one exercise must require the equipment whose id is EquipmentId.DUMBBELLS.
            assertTrue(plan.any { exercise -> exercise.equipmentRequired.any { it.id == EquipmentId.DUMBBELLS.id } })
        }
    }
}
