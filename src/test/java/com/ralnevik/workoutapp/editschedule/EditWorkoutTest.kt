/*
 * Tests the workout pages of the edit-schedule screen: renaming, reordering, adding exercises,
 * supersets, and the per-row menus, checked through the UI, Realm and a reopened screen. Also
 * holds the navigation helpers other tests share. schedulesTab starts the app, openEditSchedule
 * walks from there to the editor, follow builds whatever activity was last started, and idle
 * advances the main looper between steps. The superset dialog is drawn with Compose, so the class
 * carries a compose rule.
 */
package com.ralnevik.workoutapp.editschedule

import com.ralnevik.workoutapp.ReturningUser
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.WindowManagerImpl
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.constants.ViewMode
import com.ralnevik.workoutapp.editworkout.EditWorkoutFragment
import com.ralnevik.workoutapp.exercises.ExercisePickerTest
import com.ralnevik.workoutapp.exercises.ExercisesActivity
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.scheduledetail.ScheduleDetailActivity
import com.ralnevik.workoutapp.schedules.SchedulesTest
import androidx.appcompat.widget.SearchView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.ExercisePickerMode
import unnamed.ItemTouchCallback
import java.time.Duration

/**
 * Ids of a seeded schedule and of one of its workouts; FULL_BODY matches FULL_BODY_BASICS in
 * WatchSyncTest.
 */
const val FULL_BODY = "341b2a72-165c-427f-9bce-90aeae19d5c9"
const val FULL_BODY_A = "7759e166-6a4b-5c73-bf0b-ce0b398f68a7"

/**
 * Reads the workout fresh from Realm on each call, so assertions see saved edits; the `!!` fails
 * if it is missing.
 */
fun workoutA() = io.realm.Realm.getDefaultInstance().where(com.ralnevik.workoutapp.common.data.local.model.Workout::class.java).equalTo("id", FULL_BODY_A).findFirst()!!

/**
 * Advances the main looper by 300 ms of virtual time.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

/** Builds the activity the last intent [from] started names. */
fun <T : Activity> follow(from: Activity): T {
    // Takes the next unconsumed started intent off the shadow's queue. With none, intent is null
    // and the next line throws.
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    // Built with the same intent so its extras reach the new activity, then idled so its first
    // loads finish.
    return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}

/** Starts the app on its Schedules tab. */
fun schedulesTab(): MainActivity {
    ReturningUser.onboarded()
    // visible() as well as setup(), so the views are attached to a window before they are clicked.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    // Setting the selected item switches tabs the way a tap on the bottom bar does.
    main.requireViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_schedules
    idle()
    return main
}

/** From the app's start: the Schedules tab, the schedule's detail, then its menu's edit (or the tab's add button for a new one). */
fun openEditSchedule(scheduleId: String?, mode: ViewMode): EditScheduleActivity {
    val main = schedulesTab()
    if (mode == ViewMode.ADD) {
        main.requireViewById<View>(R.id.fab_add_schedule).performClick()
        return follow(main)
    }
    // In EDIT mode scheduleId must be non-null and exist in Realm; its name is the text clicked in
    // the list.
    SchedulesTest.clickText(main.requireViewById(R.id.content_frame), schedule(scheduleId!!)!!.name)
    val detail = follow<ScheduleDetailActivity>(main)
    // The detail screen's edit action starts the editor, which follow then builds.
    detail.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_edit, 0)
    return follow(detail)
}

/**
 * Finds the fragment whose "WORKOUT" argument is the id. Only pages the fragment manager already
 * holds are searched, and first throws if none matches.
 */
fun EditScheduleActivity.page(workoutId: String) =
    supportFragmentManager.fragments.filterIsInstance<EditWorkoutFragment>().first { it.requireArguments().getString("WORKOUT") == workoutId }

fun EditWorkoutFragment.rows(): List<View> {
    val list = requireView().requireViewById<RecyclerView>(R.id.exercises_recycler_view)
    // Only the attached child views are returned, not every adapter item, so rows past the visible
    // ones need a scroll first.
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

/** Picks an item of the popup menu last shown. */
fun clickPopupItem(activity: android.app.Activity, title: String) {
    val windowManager = activity.windowManager
    // Windows are searched newest first, so the most recently shown popup's ListView is found.
    val list = (Shadow.extract<ShadowWindowManagerImpl>(windowManager)).views.reversed().firstNotNullOf { findListView(it) }
    // Matches on the adapter item's toString(); throws if no item has the title.
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
    // Clicks through the list with a view built by its own adapter, as a tap on the item would.
    list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    idle()
}

/**
 * Depth-first search for the first ListView under the view.
 */
private fun findListView(view: View): ListView? = when (view) {
    is ListView -> view
    is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findListView(view.getChildAt(it)) }
    else -> null
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class EditWorkoutTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun workoutEditsAreKeptWhenTheScheduleIsOpenedAgain() {
        val activity = openEditSchedule(FULL_BODY, ViewMode.EDIT)
        val page = activity.page(FULL_BODY_A)

        // rename
        page.requireView().requireViewById<EditText>(R.id.workout_name_edit_text).setText("Leg Day")
        idle()

        // move the squat below the bench press
        val list = page.requireView().requireViewById<RecyclerView>(R.id.exercises_recycler_view)
        // Moves adapter position 0 onto 1 directly through the touch callback, the same call a
        // drag would make.
        ItemTouchCallback(page.adapter, false).onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        idle()

        // add an exercise: the picker opens on this workout
        page.requireView().requireViewById<View>(R.id.add_exercise_button).performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(ExercisesActivity::class.java.name, picker.component!!.className)
        // The picker receives the workout's id as "MODEL".
        assertEquals(FULL_BODY_A, picker.getStringExtra("MODEL"))
        val exercises = Robolectric.buildActivity(ExercisesActivity::class.java, picker).setup().get()
        idle()
        // The query narrows the list so the Push-up row can be found and checked.
        exercises.requireViewById<SearchView>(R.id.search_view).setQuery("Push-up", false)
        idle()
        ExercisePickerTest.row(exercises, "Push-up").requireViewById<View>(R.id.check_box).performClick()
        exercises.requireViewById<View>(R.id.add_exercises_button).performClick()
        idle()

        // superset: the row menu opens the create-superset screen on that exercise
        page.rows()[1].requireViewById<View>(R.id.more_button).performClick()
        clickPopupItem(activity, "Create superset")
        compose.onNodeWithText("Seated Cable Row").performClick()
        compose.onNodeWithText("Save").performClick()
        idle()
        // the dialog closes and the page shows the superset
        assertEquals("2 exercises", page.rows()[1].text(R.id.number_of_exercises_text_view))
        // The editor is finished and reopened through the whole navigation path, so the assertions
        // read what was saved.
        activity.finish()
        idle()

        val reopened = openEditSchedule(FULL_BODY, ViewMode.EDIT).page(FULL_BODY_A)
        assertEquals("Leg Day", reopened.requireView().requireViewById<EditText>(R.id.workout_name_edit_text).text.toString())
        val rows = reopened.rows()
        assertEquals("Barbell Bench Press", rows[0].text(R.id.name_text))
        assertEquals("2 exercises", rows[1].text(R.id.number_of_exercises_text_view))
        // Scrolls to position 3 so the appended Push-up row is attached before reading the last
        // row.
        reopened.requireView().requireViewById<RecyclerView>(R.id.exercises_recycler_view).scrollToPosition(3)
        idle()
        assertEquals("Push-up", reopened.rows().last().text(R.id.name_text))
        val superset = rows[1].requireViewById<RecyclerView>(R.id.superset_recycler_view)
        // Superset members are listed in order: the original exercise first, then the one added.
        assertEquals(listOf("Barbell Back Squat", "Seated Cable Row"), (0 until superset.childCount).map { superset.getChildAt(it).text(R.id.name_text) })
    }
    @Test
    fun rowMenusReplaceDeleteAndTakeExercisesOutOfASuperset() {
        val activity = openEditSchedule(FULL_BODY, ViewMode.EDIT)
        val page = activity.page(FULL_BODY_A)

        // replace: the picker opens on that workout exercise
        page.rows()[0].requireViewById<View>(R.id.more_button).performClick()
        clickPopupItem(activity, "Replace exercise")
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(ExercisePickerMode.REPLACE_WORKOUT_EXERCISE, picker.getSerializableExtra("MODE"))
        // Replace opens the picker in REPLACE_WORKOUT_EXERCISE mode on the workout exercise's own
        // id, not the workout's.
        assertEquals("workout-full-body-a-1", picker.getStringExtra("MODEL"))

        // delete: the row goes and the later exercises move up
        page.rows()[1].requireViewById<View>(R.id.more_button).performClick()
        clickPopupItem(activity, "Delete")
        assertEquals(3, page.adapter.itemCount)
        // Deleting a-2 renumbers the later exercises, so positions stay 1, 2, 3 with no gap.
        assertEquals(listOf("workout-full-body-a-1" to 1, "workout-full-body-a-3" to 2, "workout-full-body-a-4" to 3),
            workoutA().exerciseList.map { it.id to it.position })

        // remove the curl from its superset (asked first): it follows the superset
        val superset = page.rows()[2].requireViewById<RecyclerView>(R.id.superset_recycler_view)
        superset.getChildAt(0).requireViewById<View>(R.id.more_button).performClick()
        clickPopupItem(activity, "Remove from superset")
        latestDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The removed member becomes its own exercise placed after the superset, which keeps only
        // a-4-2; the adapter grows back to 4 rows.
        assertEquals(listOf("workout-full-body-a-1", "workout-full-body-a-3", "workout-full-body-a-4", "workout-full-body-a-4-1"),
            workoutA().exerciseList.map { it.id })
        assertEquals(listOf("workout-full-body-a-4-2"), workoutA().exerciseList[2].supersetExercises.map { it.id })
        assertEquals(4, page.adapter.itemCount)
    }
    @Test
    fun supersetIsEditedFromItsRowMenu() {
        val activity = openEditSchedule(FULL_BODY, ViewMode.EDIT)
        // In the seeded order row 3 is the superset a-4, whose menu opens from popup_menu_button
        // rather than more_button.
        activity.page(FULL_BODY_A).rows()[3].requireViewById<View>(R.id.popup_menu_button).performClick()
        clickPopupItem(activity, "Edit superset")
        compose.onNodeWithText("Edit superset").assertExists()
        // one exercise left selected: nothing can be saved
        compose.onNodeWithText("Cable Triceps Pushdown").performClick()
        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNodeWithText("Seated Cable Row").performClick()
        compose.onNodeWithText("Save").performClick()
        idle()

        // the dropped member follows the superset
        assertEquals(listOf("workout-full-body-a-1", "workout-full-body-a-2", "workout-full-body-a-4", "workout-full-body-a-4-2"),
            workoutA().exerciseList.map { it.id })
        // a-3 joins the superset after the kept member a-4-1, and the dropped a-4-2 becomes its
        // own exercise at the end.
        assertEquals(listOf("workout-full-body-a-4-1", "workout-full-body-a-3"), workoutA().exerciseList[2].supersetExercises.map { it.id })
        // Positions are renumbered 1 to 4 after the moves.
        assertEquals(listOf(1, 2, 3, 4), workoutA().exerciseList.map { it.position })
    }
}
