/*
 * Checks the first start end to end: the tour pages, the three ways out of the objective screen,
 * storing the chosen weekly goal and units, and the free-trial offer handing over to the main
 * tabs. It also checks how MainActivity routes a start before and after the onboarding. Most steps
 * go through the Onboarding helper, which records the screens it builds. The @After hook closes
 * those screens so none keeps running into the next Compose test. Stored values are read back
 * through the Injection repositories once unit selection has moved on.
 */
package com.ralnevik.workoutapp.onboarding

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.backupdata.BackupDataActivity
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentActivity
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.freetrial.FreeTrialActivity
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.onboarding.discoverschedules.DiscoverSchedulesActivity
import com.ralnevik.workoutapp.onboarding.objective.ObjectiveActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.Injection

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun closeScreens() = Onboarding.closeAll()

    /**
     * Consumes one recorded start from the screen's shadow; with none left, it returns null.
     */
    private fun next(from: android.app.Activity): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun theFirstStartTakesTheTourToTheObjective() {
        // onPage sees each of the three tour pages, but only the discover page's list size is
        // checked.
        val lastPage = Onboarding.tour { page ->
            if (page is DiscoverSchedulesActivity) {
                // gain strength, build muscle, lose fat, home workouts
                assertEquals(4, page.findViewById<RecyclerView>(R.id.discover_schedules_recycler_view)!!.adapter!!.itemCount)
            }
        }
        assertEquals(ObjectiveActivity::class.java.name, next(lastPage).component!!.className)
    }

    @Test
    fun theObjectiveOpensPlanRestoreOrGoalAndTheGoalAndUnitsChosenAreStoredAndHomeShowsTheGoal() {
        // atObjective runs while the objective screen is open and before Build my own workouts is
        // chosen, so the other two options are tried first.
        val units = Onboarding.toUnitSelection(compose, goal = 4) { objective ->
            compose.onNodeWithText("Get a personalized workout plan").performClick()
            // Each option only starts its screen. The intent is checked without building the
            // screen, except for the restore screen below.
            val plan = next(objective)
            assertEquals(CoachAssessmentActivity::class.java.name, plan.component!!.className)
            // The plan screen learns it came from the onboarding through the ONBOARDING extra.
            assertTrue(plan.getBooleanExtra("ONBOARDING", false))
            compose.onNodeWithText("Restore my data from a backup").performClick()
            val restore = next(objective)
            assertEquals(BackupDataActivity::class.java.name, restore.component!!.className)
            // restore mode: restoring only
            assertEquals(View.GONE, Robolectric.buildActivity(BackupDataActivity::class.java, restore).setup().get().findViewById<View>(R.id.backup_button)!!.visibility)
        }
        // Kilograms and kilometres are picked here to be read back from the settings below.
        compose.onNodeWithText("Kilograms (kg)").performClick()
        compose.onNodeWithText("Kilometres (km)").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.waitUntil(5_000) { shadowOf(units).peekNextStartedActivity() != null }

        val settings = Injection.provideSettingsRepository(ApplicationProvider.getApplicationContext())
        // The weekly goal is read through a suspend call, hence runBlocking; 4 is the goal passed
        // to toUnitSelection.
        assertEquals(4, runBlocking { Injection.provideWeeklyGoalRepository().getWeeklyGoal() })
        assertEquals(MeasurementUnit.KILOGRAMS, settings.weightUnit)
        assertEquals(MeasurementUnit.KILOMETRES, settings.distanceUnit)
        // By the time unit selection starts its next screen, the onboarding is already marked
        // complete.
        assertTrue(settings.isOnboardingComplete)

        // Not premium: the free-trial offer comes next; closing it opens the tabs.
        val offer = Onboarding.follow(units, FreeTrialActivity::class.java)
        // Only the offer stays open, so the lookup below can only match the offer's nodes.
        Onboarding.closeAllBut(offer)
        // Clicks the offer's one clickable node that is not Continue. The click fails if more than
        // one node matches.
        compose.onNode(hasClickAction() and !hasText("Continue")).performClick()
        val main = Onboarding.follow(offer, MainActivity::class.java)
        // Unlike on the first start, MainActivity does not finish, because the onboarding is
        // complete.
        assertFalse(main.isFinishing)
        // Home's goal strip shows the goal chosen.
        val home = main.findViewById<View>(R.id.content_frame)!!
        // Home fills in asynchronously, so the view tree is searched every 20 ms, idling the main
        // looper in between, for up to 5 s. The assertion after the loop reports a timeout.
        val deadline = System.currentTimeMillis() + 5_000
        while (!shows(home, "0 of 4 workouts this week") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // "0 of 4" is the goal of 4 with no workouts logged on this fresh install.
        assertTrue(shows(home, "0 of 4 workouts this week"))
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. Any view that is
     * neither a TextView nor a ViewGroup counts as not showing it.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun theOnboardingEndingOnMainMarksItDone() {
        // startOnboarding starts from the application context, so the intent is read from the
        // application's shadow.
        MainActivity.startOnboarding(ApplicationProvider.getApplicationContext())
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertFalse(main.isFinishing)
        // Ending on MainActivity with that intent is enough to mark the onboarding complete.
        assertTrue(Injection.provideSettingsRepository(main).isOnboardingComplete)
    }

    @Test
    fun aStartAfterTheOnboardingOpensTheTabs() {
        // The onboarding is marked done before MainActivity is built.
        Injection.provideSettingsRepository(ApplicationProvider.getApplicationContext()).setOnboardingComplete(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(main.isFinishing)
        // No tour page or other screen is started.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
