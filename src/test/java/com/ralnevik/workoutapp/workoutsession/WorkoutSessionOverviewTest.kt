/*
 * Runs a session's overview screen. The first test checks that the list matches the stored
 * exercises and that the toolbar shows an elapsed time, deletes an exercise from its row menu, and
 * finishes the session to the summary screen. The second test edits a superset from its row menu
 * through a Compose editor. After each change the test waits first on the stored session and then
 * on the adapter, because both update asynchronously.
 */
package com.ralnevik.workoutapp.workoutsession

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.workoutsession.SessionScreens.rows
import com.ralnevik.workoutapp.workoutsession.SessionScreens.session
import com.ralnevik.workoutapp.workoutsession.SessionScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J14: a session started from a seeded workout, run from its overview. */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionOverviewTest {

    /**
     * Used to find and click the superset editor's Compose nodes.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun overviewListsTheWorkoutDeletesAnExerciseShowsTheDurationAndFinishes() {
        val main = SessionScreens.startApp()
        val overview = SessionScreens.startSessionFromWorkout(main)
        val sessionId = overview.workoutSession
        val list = overview.findViewById<RecyclerView>(R.id.workout_session_detail_recycler_view)!!
        val exercises = session(sessionId)!!.workoutSessionExercises
        // The overview has one adapter item per stored exercise once loading completes.
        waitUntil { list.adapter!!.itemCount == exercises.size }
        // The title must start with minutes and two-digit seconds, for example "0:05" or "12:40"
        // followed by anything.
        assertTrue(overview.findViewById<Toolbar>(R.id.toolbar)!!.title.matches(Regex("\\d+:\\d\\d.*")))

        // delete the first exercise from its row's menu
        rows(list)[0].findViewById<View>(R.id.popup_menu_button)!!.performClick()
        SessionScreens.chooseMenuItem(overview.getString(R.string.delete))
        // Deleting must reach the store first, then the adapter must drop the same row.
        waitUntil { session(sessionId)!!.workoutSessionExercises.size == exercises.size - 1 }
        waitUntil { list.adapter!!.itemCount == exercises.size - 1 }

        overview.findViewById<View>(R.id.finish_workout_button)!!.performClick()
        // Finishing starts the next screen only after the session is saved, so the stored checks
        // follow this wait.
        waitUntil { shadowOf(overview).peekNextStartedActivity() != null }
        assertTrue(session(sessionId)!!.isComplete)
        // The end date is never before the start date.
        assertTrue(session(sessionId)!!.endDate >= session(sessionId)!!.startDate)
        assertEquals(
            "com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity",
            shadowOf(overview).nextStartedActivity.component!!.className
        )
        // The overview closes itself after opening the summary.
        assertTrue(overview.isFinishing)
    }

    @Test
    fun editSupersetFromItsRowMenuAddsAMemberToTheStoredSession() {
        val overview = SessionScreens.startSessionFromWorkout(SessionScreens.startApp())
        val list = overview.findViewById<RecyclerView>(R.id.workout_session_detail_recycler_view)!!
        // The seeded workout shows four rows in the overview.
        waitUntil { list.adapter!!.itemCount == 4 }
        // the superset row's own menu button, after its members' rows (which have one each)
        (rows(list)[3] as ViewGroup).children.last().performClick()
        SessionScreens.chooseMenuItem("Edit superset")
        compose.onNodeWithText("Barbell Back Squat").performClick()
        compose.onNodeWithText("Save").performClick()
        // Waits for the stored session to hold three top-level exercises after the save.
        waitUntil { session(overview.workoutSession)!!.workoutSessionExercises.size == 3 }
        // The squat now appears among the members of the last exercise's superset.
        assertTrue(session(overview.workoutSession)!!.workoutSessionExercises.last().supersetExercises.any { it.exercise?.name == "Barbell Back Squat" })
    }
}
