/*
 * Checks the summary of a finished session reached from the history. The summary is opened
 * directly with the session id, not through finishing it. One row opens the edit screen for name
 * and dates. Another row adds notes, which works only with premium. The primary button starts the
 * same workout again, and the delete menu item asks first. Each test reads the stored session back
 * through AfterSession.session and checks what was saved.
 */
package com.ralnevik.workoutapp.workoutsessionsummary

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.editworkoutsession.EditWorkoutSessionActivity
import com.ralnevik.workoutapp.editworkoutsession.EditWorkoutSessionFragment
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.follow
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.session
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DateFormatter
import unnamed.PreferenceSettings
import java.util.Calendar

/** J18: a logged session's summary opened from the history: rename and dates, notes, perform again, delete. */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionHistorySummaryTest {

    /**
     * Opens the history path: an already finished session, started straight from the main screen.
     * It returns both the summary activity and the session id, because the tests need both.
     */
    private fun openSummary(): Pair<WorkoutSessionSummaryActivity, String> {
        val main = AfterSession.startApp()
        val sessionId = AfterSession.finishedSession()
        WorkoutSessionSummaryActivity.start(main, sessionId)
        return follow(main, WorkoutSessionSummaryActivity::class.java) to sessionId
    }

    /**
     * Clicks the first visible summary row whose texts include the given string. It then idles the
     * main looper so the click's work and any screen it starts are processed.
     */
    private fun clickRow(summary: WorkoutSessionSummaryActivity, text: String) {
        val list = summary.findViewById<RecyclerView>(R.id.workout_session_summary_recycler_view)!!
        texts(list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
        row.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Reaches the edit screen through the edit-name-and-date row and returns its fragment, so
     * tests can use its presenter and views.
     */
    private fun editScreen(summary: WorkoutSessionSummaryActivity): EditWorkoutSessionFragment {
        clickRow(summary, summary.getString(R.string.edit_name_and_date))
        val edit = follow(summary, EditWorkoutSessionActivity::class.java)
        return edit.supportFragmentManager.findFragmentById(R.id.content_frame) as EditWorkoutSessionFragment
    }

    @Test
    fun renamingAndChangingTheDatePersist() {
        val (summary, sessionId) = openSummary()
        val edit = editScreen(summary)
        val name = edit.requireView().findViewById<TextInputLayout>(R.id.workout_session_name_text_input_layout)!!
        assertEquals("Full Body B", name.editText!!.text.toString())

        name.editText!!.setText("Monday legs")
        // The dates are set through the presenter, not the pickers. Months are Calendar constants,
        // so MARCH is zero-based.
        edit.presenter.setStartDate(2024, Calendar.MARCH, 4)
        edit.presenter.setStartTime(18, 0)
        edit.presenter.setEndDate(2024, Calendar.MARCH, 4)
        edit.presenter.setEndTime(19, 15)
        // The start time field must show the presenter's start date as DateFormatter formats it,
        // so presenter and view agree before saving.
        assertEquals(DateFormatter.formatTime(edit.presenter.startDate, edit.requireContext()),
            edit.requireView().findViewById<TextInputLayout>(R.id.start_time_text_input_layout)!!.editText!!.text.toString())
        shadowOf(edit.requireActivity()).clickMenuItem(R.id.action_save)

        assertTrue(edit.requireActivity().isFinishing)
        val saved = session(sessionId)!!
        assertEquals("Monday legs", saved.name)
        val start = Calendar.getInstance().apply { timeInMillis = saved.startDate }
        assertEquals(listOf(2024, Calendar.MARCH, 4, 18, 0), listOf(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)))
        // Start 18:00 and end 19:15 on the same day give 75 minutes, which is 75 × 60 × 1000 =
        // 4,500,000 ms.
        assertEquals(75 * 60 * 1000L, saved.endDate - saved.startDate)
    }

    @Test
    fun editRefusesABlankNameAndAnEndBeforeTheStart() {
        val (summary, sessionId) = openSummary()
        val before = session(sessionId)!!
        val edit = editScreen(summary)
        val view = edit.requireView()
        val name = view.findViewById<TextInputLayout>(R.id.workout_session_name_text_input_layout)!!

        // A name of only spaces counts as blank, so saving must show the name error.
        name.editText!!.setText("  ")
        shadowOf(edit.requireActivity()).clickMenuItem(R.id.action_save)
        assertEquals(edit.getString(R.string.workout_session_name_error), name.error)

        name.editText!!.setText("Evening")
        // An end date in 2000 falls before the start, and the date error appears on the start date
        // field, not the end one.
        edit.presenter.setEndDate(2000, Calendar.JANUARY, 1)
        shadowOf(edit.requireActivity()).clickMenuItem(R.id.action_save)
        assertEquals(edit.getString(R.string.workout_session_date_error),
            view.findViewById<TextInputLayout>(R.id.start_date_text_input_layout)!!.error)

        assertFalse(edit.requireActivity().isFinishing)
        // Both failed saves leave the activity open and the stored session equal to what it was
        // before editing.
        assertEquals(before, session(sessionId))
    }

    @Test
    fun performAgainStartsANewSessionOfTheSameExercises() {
        val (summary, sessionId) = openSummary()
        val button = summary.findViewById<Button>(R.id.primary_action_button)!!
        assertEquals(summary.getString(R.string.perform_again), button.text.toString())
        button.performClick()

        // The detail screen's workoutSession is the id of the newly created session, which must
        // differ from the one performed again.
        val newId = follow(summary, WorkoutSessionDetailActivity::class.java).workoutSession
        assertNotEquals(sessionId, newId)
        val original = session(sessionId)!!
        val again = session(newId)!!
        assertFalse(again.isComplete)
        // The new session repeats the same exercises in the same order, with none of its sets
        // complete, while the original keeps its completed first set.
        assertEquals(original.workoutSessionExercises.map { it.exercise!!.id }, again.workoutSessionExercises.map { it.exercise!!.id })
        assertTrue(again.workoutSessionExercises.flatMap { it.workoutSessionSets }.none { it.isComplete })
        assertTrue(original.workoutSessionExercises[0].workoutSessionSets[0].isComplete)
    }

    @Test
    fun notesAreForPremiumUsersAndAreSaved() {
        val (summary, sessionId) = openSummary()
        clickRow(summary, summary.getString(R.string.tap_to_add_notes))
        // Without premium, tapping the notes row starts the premium screen instead of an input
        // dialog.
        assertEquals("com.ralnevik.workoutapp.premium.PremiumActivity", shadowOf(summary).nextStartedActivity.component!!.className)

        // Once premium is enabled, the same tap opens an input dialog, and its positive button
        // saves the text to the session and the list.
        PreferenceSettings(RuntimeEnvironment.getApplication()).setPremiumEnabled(true)
        clickRow(summary, summary.getString(R.string.tap_to_add_notes))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText("Felt strong")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("Felt strong", session(sessionId)!!.notes)
        assertTrue(texts(summary.findViewById<RecyclerView>(R.id.workout_session_summary_recycler_view)!!).contains("Felt strong"))
    }

    @Test
    fun deleteAsksFirstThenRemovesTheSession() {
        val (summary, sessionId) = openSummary()
        shadowOf(summary).clickMenuItem(R.id.action_delete)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The negative button cancels, so the summary stays open and the session is kept.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(summary.isFinishing)

        shadowOf(summary).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the positive button is confirmed and the looper idled, the summary closes and the
        // session can no longer be read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(summary.isFinishing)
        assertNull(session(sessionId))
    }
}
