/*
 * Checks what happens when Done is pressed after a session that left out exercises of its workout.
 * Two session exercises are deleted, so the workout still has all four. Done then shows a sheet of
 * changes inside the summary fragment, with a checkbox per row and a button that applies the
 * ticked ones. After one row is ticked and the change applied, only the unticked exercise is gone
 * from the workout, and the summary moves on to the completion screen.
 */
package com.ralnevik.workoutapp.workoutsessionsummary

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.workoutsessionchanges.WorkoutSessionChangesFragment
import com.ralnevik.workoutapp.workoutsessioncompletion.WorkoutSessionCompletionActivity
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.follow
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Injection

/** J18: Done after a session that changed its workout offers the changes, and applies the marked ones. */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionChangesTest {

    /**
     * Reads the workout's exercise names through the repository, blocking on the suspend call so
     * assertions can use the plain list.
     */
    private fun workoutExercises() = runBlocking {
        Injection.provideWorkoutRepository().getWorkoutResult("c4dddeee-b2c2-5cf1-8928-96b976717b8a")!!.workout.exerciseList.map { it.exercise!!.name }
    }

    @Test
    fun applyingChangesUpdatesTheWorkoutWithTheMarkedOnes() {
        val main = AfterSession.startApp()
        val sessionId = AfterSession.loggedSession()
        val exercises = AfterSession.session(sessionId)!!.workoutSessionExercises
        // two exercises left out of this session
        runBlocking {
            // Deleting from the session touches only the session, which is why the workout still
            // counts four exercises below.
            Injection.provideDeleteWorkoutSessionExerciseUseCase().execute(exercises[2].id, sessionId)
            Injection.provideDeleteWorkoutSessionExerciseUseCase().execute(exercises[3].id, sessionId)
        }
        val kept = exercises[2].exercise!!.name
        val removed = exercises[3].exercise!!.name
        assertEquals(4, workoutExercises().size)

        val summary = AfterSession.finishInOverview(main, sessionId)
        summary.findViewById<Button>(R.id.primary_action_button)!!.performClick()
        // Idling the main looper lets the changes sheet be added and laid out before its fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val summaryFragment = summary.supportFragmentManager.findFragmentById(R.id.content_frame)!!
        // The sheet is a child of the summary fragment, so it is found through
        // childFragmentManager by its tag, not through the activity.
        val sheet = summaryFragment.childFragmentManager.findFragmentByTag("WORKOUT_SESSION_CHANGES_FRAGMENT") as WorkoutSessionChangesFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.workout_session_changes_recycler_view)!!
        val shown = texts(list)
        // Both deleted exercises must appear under the exercises-removed heading.
        assertTrue(shown.toString(), shown.containsAll(listOf(summary.getString(R.string.exercises_removed), kept, removed)))

        // keep the first of the two in the workout
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(kept) }
        row.findViewById<CheckBox>(R.id.check_box)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val update = sheet.requireView().findViewById<Button>(R.id.update_workout_button)!!
        // Ticking a single row gives a count of one in the button label.
        assertEquals("Apply 1 change", update.text.toString())
        update.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // 4 exercises minus the one unticked removal leaves 3; the ticked exercise stays in the
        // workout.
        assertEquals(3, workoutExercises().size)
        assertTrue(workoutExercises().contains(kept))
        assertTrue(!workoutExercises().contains(removed))
        // Applying the changes closes the summary and opens the completion screen.
        assertTrue(summary.isFinishing)
        follow(summary, WorkoutSessionCompletionActivity::class.java)
    }
}
