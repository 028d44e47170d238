/*
 * Drives the plan's Compose settings screen, launched through ActivityScenario from the intent the
 * coach screen's toolbar action records. The empty Compose rule finds and clicks nodes by their
 * text. Each action is confirmed in a dialog and then awaited with waitUntil on stored state,
 * since the change does not land right after the click.
 */
package com.ralnevik.workoutapp.coach

import com.ralnevik.workoutapp.ReturningUser
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.coachsettings.CoachSettingsActivity
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import com.ralnevik.workoutapp.main.MainActivity
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Injection

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CoachSettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Returns the recorded intent, not the activity, so the test can launch it with
     * ActivityScenario.
     */
    private fun openSettings(id: String): android.content.Intent {
        ReturningUser.onboarded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CoachActivity.startCoachActivity(main, id)
        val coach = Robolectric.buildActivity(CoachActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        coach.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_coach_settings, 0)
        return shadowOf(coach).nextStartedActivity
    }

    /**
     * A plan counts as on Home when the weekly goal repository still has its assessment.
     */
    private fun isOnHome(id: String) = runBlocking { Injection.provideWeeklyGoalRepository().hasCoachAssessment(id) }

    /** J27: from the plan's settings, ending takes the plan off Home, starting puts it back, deleting removes it. */
    @Test
    fun endStartAndDeleteThePlan() {
        val id = CoachPlans.create()
        assertTrue(isOnHome(id))
        ActivityScenario.launch<CoachSettingsActivity>(openSettings(id)).use { scenario ->
            compose.onNodeWithText("End plan").performClick()
            compose.onNodeWithText("Yes").performClick()
            // Waits up to 5 seconds for the plan to leave Home.
            compose.waitUntil(5_000) { !isOnHome(id) }

            // Starting needs no confirmation and puts the plan back on Home.
            compose.onNodeWithText("Start plan").performClick()
            compose.waitUntil(5_000) { isOnHome(id) }

            compose.onNodeWithText("Delete plan").performClick()
            compose.onNodeWithText("Delete").performClick()
            compose.waitUntil(5_000) { Realm.getDefaultInstance().where(CoachAssessment::class.java).equalTo("id", id).findFirst() == null }
            // After the deletion is stored, idling lets the screen start MainActivity before the
            // intent is checked.
            compose.waitForIdle()
            scenario.onActivity {
                assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
    }

    /** Restarting clears the sessions the plan's days were done in, so the plan starts over. */
    @Test
    fun restartClearsThePlansSessions() {
        val id = CoachPlans.create()
        val realm = Realm.getDefaultInstance()
        val day = realm.where(CoachAssessment::class.java).equalTo("id", id).findFirst()!!.coachSchedule.coachWeeks[0]!!.coachWorkouts[0]!!
        // A session is created for the first day and linked to it in a transaction. Restarting
        // must then unlink it.
        unnamed.WorkoutSessionFactory(realm).createSession(day.workout, null, null)!!.let { session ->
            realm.executeTransaction { day.workoutSession = session }
        }
        ActivityScenario.launch<CoachSettingsActivity>(openSettings(id)).use {
            compose.onNodeWithText("Restart plan").performClick()
            compose.onNodeWithText("Restart").performClick()
            // The refresh inside the condition lets this Realm instance see the restart's write on
            // each poll.
            compose.waitUntil(5_000) { realm.refresh(); day.workoutSession == null }
        }
        assertNull(day.workoutSession)
        // Restarting keeps the plan itself; only its days' sessions are cleared.
        assertFalse(realm.where(CoachAssessment::class.java).equalTo("id", id).findFirst() == null)
    }
}
