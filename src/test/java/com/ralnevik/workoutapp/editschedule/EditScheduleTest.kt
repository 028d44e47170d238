/*
 * Exercises the edit-schedule screen reached from the Schedules tab. The tests add, name and save
 * a new schedule, discard one left empty, and duplicate and delete a workout, checking both the
 * screen's adapter and the Realm records. Also defines schedule() and latestDialog(), which other
 * tests in the package use.
 */
package com.ralnevik.workoutapp.editschedule

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.Schedule
import com.ralnevik.workoutapp.constants.ViewMode
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Returns null when no schedule has the id, which is how deletion is confirmed.
 */
fun schedule(id: String): Schedule? = Realm.getDefaultInstance().where(Schedule::class.java).equalTo("id", id).findFirst()

/**
 * Throws if the latest dialog is not an androidx AlertDialog.
 */
fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class EditScheduleTest {

    @Test
    fun newScheduleIsNamedGivenWorkoutsAndSaved() {
        val activity = openEditSchedule(null, ViewMode.ADD)
        // In ADD mode the new schedule already exists in Realm, and its id arrives as the
        // "SCHEDULE" extra.
        val id = activity.intent.getStringExtra("SCHEDULE")!!
        val name = activity.requireViewById<EditText>(R.id.schedule_name_edit_text)

        activity.requireViewById<View>(R.id.add_workout_button).performClick()
        activity.requireViewById<View>(R.id.add_workout_button).performClick()
        idle()
        // Each click adds one workout, named Workout 1 and Workout 2 as the save assertion shows.
        assertEquals(2, activity.adapter.count)

        // leaving asks first; cancel stays
        activity.onBackPressedDispatcher.onBackPressed()
        // The negative button closes the confirmation and keeps the screen open.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(!activity.isFinishing)

        // a blank name is refused
        name.setText("")
        // Saving goes through the toolbar's menu action, as a tap on the save item would.
        activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        assertEquals(activity.getString(R.string.schedule_name_error), name.error.toString())

        name.setText("Push Pull")
        activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        assertTrue(activity.isFinishing)
        // A successful save finishes with RESULT_FIRST_USER.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).resultCode)
        val saved = schedule(id)!!
        assertEquals("Push Pull", saved.name)
        assertEquals(listOf("Workout 1", "Workout 2"), saved.workouts.map { it.name })
    }

    @Test
    fun newScheduleLeftEmptyIsDeleted() {
        val activity = openEditSchedule(null, ViewMode.ADD)
        val id = activity.intent.getStringExtra("SCHEDULE")!!
        // With no name and no workouts, back finishes at once without asking, and the new record
        // is deleted.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertNull(schedule(id))
    }

    @Test
    fun workoutIsDuplicatedAndDeleted() {
        val activity = openEditSchedule(FULL_BODY, ViewMode.EDIT)
        val page = activity.page(FULL_BODY_A)

        page.requireView().requireViewById<View>(R.id.popup_menu_button).performClick()
        // The copy is appended: the pager moves to index 2, and the copy keeps the name and takes
        // position 3.
        clickPopupItem(activity, "Duplicate workout")
        assertEquals(3, activity.adapter.count)
        assertEquals(2, activity.workoutsViewPager.currentItem)
        val copy = schedule(FULL_BODY)!!.workouts[2]
        assertEquals("Full Body A", copy.name)
        assertEquals(3, copy.position)

        // The menu used is still the original Full Body A page's, so the original is the one
        // deleted.
        page.requireView().requireViewById<View>(R.id.popup_menu_button).performClick()
        clickPopupItem(activity, "Delete workout")
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(2, activity.adapter.count)
        // Positions are renumbered from 1 after the delete: B stays 1 and the copy moves to 2.
        assertEquals(listOf("Full Body B" to 1, "Full Body A" to 2), schedule(FULL_BODY)!!.workouts.map { it.name to it.position })
    }
}
