/*
 * Checks the sets screen of the first Full Body A exercise in three ways. Adding a set copies the
 * last set, and a set edit applied to all sets reaches both the store and the redrawn list after a
 * pause and resume. Destroying the screen closes its Realm. The set detail screen refuses a
 * reversed or zero rep range. The schedule fixtures and screen helpers come from the edit-schedule
 * tests.
 */
package com.ralnevik.workoutapp.workoutexercisedetail

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise
import com.ralnevik.workoutapp.constants.ViewMode
import com.ralnevik.workoutapp.editschedule.FULL_BODY
import com.ralnevik.workoutapp.editschedule.FULL_BODY_A
import com.ralnevik.workoutapp.editschedule.idle
import com.ralnevik.workoutapp.editschedule.openEditSchedule
import com.ralnevik.workoutapp.editschedule.page
import com.ralnevik.workoutapp.editschedule.rows
import com.ralnevik.workoutapp.workoutexercisesetdetail.WorkoutExerciseSetDetailActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class WorkoutExerciseSetsTest {

    /**
     * Looks the exercise up again on every call, so each assertion reads the state after the
     * latest transaction.
     */
    private fun squat() = Realm.getDefaultInstance().where(WorkoutExercise::class.java).equalTo("id", "workout-full-body-a-1").findFirst()!!

    private fun descriptions(activity: WorkoutExerciseDetailActivity): List<String> {
        val list = activity.requireViewById<RecyclerView>(R.id.workout_exercise_detail_recycler_view)
        // Only attached children are read, and mapNotNull drops children without a description
        // view.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.description_text_view)?.text?.toString() }
    }

    @Test
    fun setsAreAddedAndEditedForAllSets() {
        val edit = openEditSchedule(FULL_BODY, ViewMode.EDIT)
        edit.page(FULL_BODY_A).rows()[0].performClick()
        val detailController = Robolectric.buildActivity(WorkoutExerciseDetailActivity::class.java, shadowOf(edit).nextStartedActivity).setup()
        val detail = detailController.get()
        idle()
        // The fixture exercise starts with three sets.
        assertEquals(3, descriptions(detail).size)

        // add a set: it plans what the last one plans
        detail.requireViewById<RecyclerView>(R.id.workout_exercise_detail_recycler_view).let { list ->
            list.getChildAt(list.childCount - 1).requireViewById<View>(R.id.add_button).performClick()
        }
        idle()
        assertEquals(4, squat().workoutExerciseSets.size)
        assertEquals(listOf(1, 2, 3, 4), squat().workoutExerciseSets.map { it.set })
        // The new set's minimum of 6 is copied from the third set.
        assertEquals(6, squat().workoutExerciseSets[3].minReps)

        // open set 2 and give every set 8-12 reps and 2 minutes rest
        detail.requireViewById<RecyclerView>(R.id.workout_exercise_detail_recycler_view).getChildAt(2).performClick()
        // The set screen is built from the intent the row click started.
        val setDetail = Robolectric.buildActivity(WorkoutExerciseSetDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals("10", setDetail.requireViewById<EditText>(R.id.max_reps_edit_text).text.toString())
        setDetail.requireViewById<EditText>(R.id.min_reps_edit_text).setText("8")
        setDetail.requireViewById<EditText>(R.id.max_reps_edit_text).setText("12")
        setDetail.requireViewById<EditText>(R.id.rest_time_edit_text).setText("120")
        // Apply to all writes the values to every set, including the one just added, which the
        // four triples below confirm.
        setDetail.requireViewById<CheckBox>(R.id.apply_to_all_check_box).isChecked = true
        setDetail.requireViewById<View>(R.id.save_button).performClick()
        // Finishing shows the save was accepted.
        assertTrue(setDetail.isFinishing)
        assertEquals(List(4) { Triple(8, 12, 120) }, squat().workoutExerciseSets.map { Triple(it.minReps, it.maxReps, it.restTime) })

        // Resuming makes the presenter show the exercise again, so the rows redraw with the stored
        // ranges.
        detailController.pause().resume()
        idle()
        assertTrue(descriptions(detail).all { it.contains("8-12") })
    }

    @Test
    fun leavingTheSetsScreenClosesItsRealm() {
        val id = squat().id
        idle()
        // Closes every reference this thread holds, so that the screen's is the only one after.
        Realm.getDefaultInstance().let { realm -> while (!realm.isClosed) realm.close() }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WorkoutExerciseDetailActivity.launch(host, id)
        // setup runs the screen through create, start and resume, and destroy then ends it.
        Robolectric.buildActivity(WorkoutExerciseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().destroy()

        // If the screen still held its Realm, this call would return that open instance at two
        // references, and one close would leave it open. isClosed is true only when the screen let
        // go.
        val realm = Realm.getDefaultInstance()
        realm.close()
        assertTrue(realm.isClosed)
    }

    @Test
    fun setDetailRefusesAReversedOrZeroRepRange() {
        val set = squat().workoutExerciseSets[0]
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The set id comes first and the exercise id second.
        WorkoutExerciseSetDetailActivity.launch(set.id, squat().id, host)
        val intent = shadowOf(host).nextStartedActivity
        val setDetail = Robolectric.buildActivity(WorkoutExerciseSetDetailActivity::class.java, intent).setup().get()

        setDetail.requireViewById<EditText>(R.id.min_reps_edit_text).setText("12")
        setDetail.requireViewById<EditText>(R.id.max_reps_edit_text).setText("8")
        setDetail.requireViewById<View>(R.id.save_button).performClick()
        setDetail.requireViewById<EditText>(R.id.min_reps_edit_text).setText("0")
        // Both saves are refused: first min 12 above max 8, then min 0 with max 8.
        setDetail.requireViewById<View>(R.id.save_button).performClick()

        assertTrue(!setDetail.isFinishing)
        // The set is managed, so it shows the stored 6 to 10 range, untouched by either save.
        assertEquals(6 to 10, set.minReps to set.maxReps)
    }
}
