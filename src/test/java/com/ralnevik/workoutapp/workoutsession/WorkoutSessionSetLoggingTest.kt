/*
 * Logs sets for the first exercise that is both weight-based and reps-based, through its logging
 * screen. The first test completes sets, rates one through the RPE dialog, adds and deletes a set,
 * then finishes the session from the overview and checks what was stored. The second test switches
 * the exercise to pounds from a set's weight label. It checks that stored weights are converted,
 * that the preference reaches the watch data layer, and that a new session of the same workout
 * opens in pounds. sets() keeps only set rows, and complete() types into the number pickers before
 * clicking complete.
 */
package com.ralnevik.workoutapp.workoutsession

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.wearable.DataMapItem
import com.ralnevik.workoutapp.common.data.wear.ExercisePreferencesWearContract
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import androidx.recyclerview.widget.RecyclerView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.customviews.NumberPicker
import com.ralnevik.workoutapp.rpe.RpeFragment
import com.ralnevik.workoutapp.workoutsession.SessionScreens.chooseMenuItem
import com.ralnevik.workoutapp.workoutsession.SessionScreens.rows
import com.ralnevik.workoutapp.workoutsession.SessionScreens.session
import com.ralnevik.workoutapp.workoutsession.SessionScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pairedwatch.DataLayer

/** J15: sets of a session exercise logged, rated, added and deleted, and the session finished. */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionSetLoggingTest {

    /**
     * Keeps only rows with a complete button, which drops header, notes and add rows from the
     * indexes used below.
     */
    private fun sets(list: RecyclerView) = rows(list).filter { it.findViewById<View>(R.id.complete_set_button) != null }

    private fun complete(row: View, weight: Float, reps: Int) {
        // Types into the picker's EditText. A Float prints as, for example, "60.0".
        row.findViewById<NumberPicker>(R.id.weight_number_picker)!!.editText.setText(weight.toString())
        row.findViewById<NumberPicker>(R.id.reps_number_picker)!!.editText.setText(reps.toString())
        row.findViewById<View>(R.id.complete_set_button)!!.performClick()
    }

    @Test
    fun threeSetsLoggedOneRatedOneDeletedAndTheSessionFinished() {
        val overview = SessionScreens.startSessionFromWorkout(SessionScreens.startApp())
        val sessionId = overview.workoutSession
        val overviewList = overview.findViewById<RecyclerView>(R.id.workout_session_detail_recycler_view)!!
        waitUntil { overviewList.adapter!!.itemCount > 0 }
        // Sorting by position makes "first" mean the first such exercise as the overview orders
        // it.
        val exercise = session(sessionId)!!.workoutSessionExercises.sortedBy { it.position }
            .first { it.exercise?.isWeightBased == true && it.exercise?.isRepsBased == true }
        // Re-reads the stored sets on every call, sorted by set number. single throws unless
        // exactly one entry has this id.
        fun stored() = session(sessionId)!!.workoutSessionExercises.single { it.id == exercise.id }
            .workoutSessionSets.sortedBy { it.set }

        // open the exercise from the overview
        rows(overviewList)[session(sessionId)!!.workoutSessionExercises.sortedBy { it.position }.indexOf(exercise)]
            .performClick()
        val logging = SessionScreens.follow(overview, WorkoutSessionActivity::class.java)
        val list = logging.findViewById<RecyclerView>(R.id.workout_session_exercise_recycler_view)!!
        // Waits until every set the exercise was seeded with has a row.
        waitUntil { sets(list).size == exercise.workoutSessionSets.size }
        assertEquals(logging.getString(R.string.reps), sets(list)[0].findViewById<TextView>(R.id.reps_text_view)!!.text.toString())
        // an exercise without notes: the notes label has no red dot
        assertEquals(logging.getString(R.string.notes),
            rows(list).firstNotNullOf { it.findViewById<TextView>(R.id.exercise_notes_button) }.text.toString())

        // first set: completed, the next one prefilled with its values, the rest timer started
        complete(sets(list)[0], 60f, 10)
        // Completion is saved asynchronously, so the stored values are checked only after it
        // lands.
        waitUntil { stored()[0].isComplete }
        assertEquals(60f to 10, stored()[0].weight to stored()[0].reps)
        waitUntil { stored()[1].weight == 60f }
        waitUntil { session(sessionId)!!.restStartDate != null }

        // second set: other values, then rated through the RPE dialog
        waitUntil { sets(list)[1].findViewById<NumberPicker>(R.id.weight_number_picker)!!.value == 60f }
        complete(sets(list)[1], 65f, 8)
        waitUntil { stored()[1].isComplete }
        // The completed header appears only once the row rebinds as complete, and its menu is
        // opened after that.
        waitUntil { sets(list)[1].findViewById<View>(R.id.completed_set_header_layout)!!.visibility == View.VISIBLE }
        sets(list)[1].findViewById<View>(R.id.popup_menu_button)!!.performClick()
        chooseMenuItem(logging.getString(R.string.add_rpe))
        // The RPE dialog is found through the fragment manager by its tag.
        val rpe = logging.supportFragmentManager.findFragmentByTag("RPE_FRAGMENT") as RpeFragment
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Clicks the first row that shows a value, which stores an RPE of 10 for the second set.
        rows(rpe.requireView().findViewById<RecyclerView>(R.id.rpe_recycler_view)!!).first { it.findViewById<View>(R.id.value_text_view) != null }.performClick()
        waitUntil { stored()[1].rpe == 10f }

        // a third set added, logged, then deleted
        val before = stored().size
        // single() fails unless the list shows exactly one add button.
        rows(list).mapNotNull { it.findViewById<View>(R.id.add_button) }.single().performClick()
        waitUntil { stored().size == before + 1 }
        waitUntil { sets(list).size == before + 1 }
        complete(sets(list).last(), 70f, 6)
        waitUntil { stored().last().isComplete }
        waitUntil { sets(list).last().findViewById<View>(R.id.completed_set_header_layout)!!.visibility == View.VISIBLE }
        sets(list).last().findViewById<View>(R.id.popup_menu_button)!!.performClick()
        chooseMenuItem(logging.getString(R.string.delete))
        // Deleting the third set brings the stored count back to what it was.
        waitUntil { stored().size == before }

        // finish from the overview
        overview.findViewById<View>(R.id.finish_workout_button)!!.performClick()
        waitUntil { shadowOf(overview).peekNextStartedActivity() != null }
        val finished = session(sessionId)!!
        assertTrue(finished.isComplete)
        val logged = stored()
        // Only the two completed sets remain, 60 x 10 and 65 x 8.
        assertEquals(listOf(60f to 10, 65f to 8), logged.filter { it.isComplete }.map { it.weight to it.reps })
        // The first set was never rated, so its RPE is null.
        assertEquals(listOf(null, 10f), logged.filter { it.isComplete }.map { it.rpe })
        // The deleted 70 kg set left nothing behind.
        assertFalse(logged.any { it.weight == 70f })
    }

    @Test
    fun aSetsUnitLabelSwitchesTheExerciseToPoundsForThisAndTheNextSession() {
        val main = SessionScreens.startApp()
        val overview = SessionScreens.startSessionFromWorkout(main)
        val overviewList = overview.findViewById<RecyclerView>(R.id.workout_session_detail_recycler_view)!!
        waitUntil { overviewList.adapter!!.itemCount > 0 }
        val entries = session(overview.workoutSession)!!.workoutSessionExercises.sortedBy { it.position }
        val exercise = entries.first { it.exercise?.isWeightBased == true && it.exercise?.isRepsBased == true }
        // Matches by exercise id rather than entry id, so the same lookup works in a later
        // session. distinct() leaves a single unit when every set agrees.
        fun units(sessionId: String) = session(sessionId)!!.workoutSessionExercises.single { it.exercise?.id == exercise.exercise!!.id }
            .workoutSessionSets.map { it.measurementUnit }.distinct()
        rows(overviewList)[entries.indexOf(exercise)].performClick()
        val list = SessionScreens.follow(overview, WorkoutSessionActivity::class.java)
            .findViewById<RecyclerView>(R.id.workout_session_exercise_recycler_view)!!
        waitUntil { sets(list).size == exercise.workoutSessionSets.size }
        complete(sets(list)[0], 100f, 5)
        // Waits for the logged 100 to be stored before the unit changes.
        waitUntil { session(overview.workoutSession)!!.workoutSessionExercises.single { it.id == exercise.id }.workoutSessionSets.any { it.weight == 100f } }
        // the typed weight's debounced save lands before the unit changes, as it does for a person
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        // the weight label opens the unit dialog; pounds converts the logged 100 kg
        sets(list)[0].findViewById<View>(R.id.weight_text_view)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Every set of the exercise is now in pounds.
        waitUntil { units(overview.workoutSession) == listOf(MeasurementUnit.POUNDS) }
        val logged = session(overview.workoutSession)!!.workoutSessionExercises.single { it.id == exercise.id }.workoutSessionSets
        // 100 kg x 2.2046 is about 220.46, which is within 0.1 of 220.5.
        assertEquals(220.5f, logged.first { it.isComplete }.weight!!, 0.1f)

        // the watch receives the preference, and the next session (kilograms by default) opens in pounds
        val watch = DataLayer.get(main)
        // Polls the local node's data item at "/exercise_preferences" until it lists this exercise
        // in pounds.
        waitUntil {
            watch.findDataItem(watch.localNodeId, "/exercise_preferences")?.let { item ->
                kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
                    ExercisePreferencesWearContract.readExercisePreferences(watch.dataClient, DataMapItem.fromDataItem(item).dataMap)
                }.any { it.exercise.id == exercise.exercise!!.id && it.measurementUnit == MeasurementUnit.POUNDS }
            } == true
        }
        // A fresh session of the same workout, started from the same main activity, has its sets
        // in pounds.
        assertEquals(listOf(MeasurementUnit.POUNDS), units(SessionScreens.startSessionFromWorkout(main).workoutSession))
    }
}
