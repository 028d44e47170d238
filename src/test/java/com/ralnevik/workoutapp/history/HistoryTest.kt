/*
 * Exercises the History tab end to end under Robolectric. Sessions are created through the app's
 * use cases, and some are finished. Each is then restamped in Realm to a chosen day of the current
 * month before a MainActivity is started and switched to the history tab. The helpers find the
 * calendar inside the history RecyclerView, check whether a day cell carries a DotSpan, and click
 * days or rate-card buttons. After each action they idle the main looper and lay the list out
 * again so that new rows exist as children. The tests cover day markers, the session list, the day
 * picker dialog and both paths through the rate-the-app card.
 */
package com.ralnevik.workoutapp.history

import com.ralnevik.workoutapp.ReturningUser
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession
import com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.Injection
import java.util.Calendar

/** The History tab from the app's start, on sessions logged through the app's use cases. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /**
     * Every session date and every day-cell lookup takes its year and month from this one
     * instance, so the stored dates and the calendar agree.
     */
    private val thisMonth = Calendar.getInstance()

    @Test
    fun finishedSessionsAreMarkedAndListedAndADayOpensItsSummary() {
        // Days 1 and 2 get finished sessions, while day 3's session is logged but left open, so
        // only the first two should count.
        finishedSession("7759e166-6a4b-5c73-bf0b-ce0b398f68a7", day = 1)
        val second = finishedSession("cf2b3e72-c483-5221-b506-e19ebc51dd14", day = 2)
        finishedSession("591ca27c-5e8c-5800-b1fc-af5e06b8704c", day = 3, finish = false)
        val activity = openHistory()

        val calendar = calendar(activity)
        assertTrue(isMarked(calendar, 1))
        assertTrue(isMarked(calendar, 2))
        assertFalse(isMarked(calendar, 3))
        // The unfinished session's day is not marked and opens nothing.
        day(calendar, 3).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        // Only the two finished sessions are listed, with day 2's session before day 1's.
        assertEquals(listOf("Upper Body", "Full Body A"), sessionNames(activity))
        // Two sessions are too few for the rate-the-app card.
        assertNull(list(activity).findViewById<View>(R.id.positive_button))

        day(calendar, 2).performClick()
        // peek rather than next leaves the intent in the queue for AfterSession.follow below.
        assertEquals(second, shadowOf(activity).peekNextStartedActivity().getStringExtra("WORKOUT_SESSION"))
        val summary = AfterSession.follow(activity, WorkoutSessionSummaryActivity::class.java)
        val shown = AfterSession.texts(summary.findViewById<RecyclerView>(R.id.workout_session_summary_recycler_view)!!)
        assertTrue(shown.toString(), shown.contains("Upper Body"))
        assertFalse(shown.contains("Full Body A"))
    }

    @Test
    fun aDayWithSeveralSessionsOpensAPickerThatOpensTheChosenSummary() {
        finishedSession("7759e166-6a4b-5c73-bf0b-ce0b398f68a7", day = 1)
        // Both sessions fall on day 1, this one at 18:00 and the other at the default 10:00, so
        // the day holds two entries.
        val later = finishedSession("591ca27c-5e8c-5800-b1fc-af5e06b8704c", day = 1, hour = 18)
        val activity = openHistory()

        day(calendar(activity), 1).performClick()
        // Idling runs any work the click posted, such as showing the picker, before the test looks
        // for the dialog.
        ShadowLooper.idleMainLooper()

        assertNull(shadowOf(activity).nextStartedActivity)
        val picker = ShadowDialog.getLatestDialog()
        val items = findList(picker.findViewById(android.R.id.content)!!)
        assertEquals(2, items.count)
        // Position 1 is the 18:00 session, as the started intent below confirms.
        assertEquals("Lower Body", items.getItemAtPosition(1).toString())
        // A null view is enough to fire the list's item click listener. The picker must then close
        // and start the summary for the later session.
        items.performItemClick(null, 1, 1)

        assertFalse(picker.isShowing)
        assertEquals(later, shadowOf(activity).nextStartedActivity.getStringExtra("WORKOUT_SESSION"))
    }

    @Test
    fun aHappyUserIsAskedToRateAndSentToTheStoreOnce() {
        // Three finished sessions, on days 1 to 3, are enough to show the rate card, where the
        // first test's two were not.
        repeat(3) { finishedSession("7759e166-6a4b-5c73-bf0b-ce0b398f68a7", day = it + 1) }
        val activity = openHistory()
        assertEquals(activity.getString(R.string.enjoying_daily_strength), rateCardTitle(activity))

        // The first positive tap turns the card into the store prompt, and the second positive tap
        // opens the store listing.
        tapRateCard(activity, R.id.positive_button)
        assertEquals(activity.getString(R.string.rating_play_store), rateCardTitle(activity))
        tapRateCard(activity, R.id.positive_button)

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + activity.packageName, store.dataString)
        assertNull(list(activity).findViewById<View>(R.id.positive_button))
        // The answer is stored in settings, so the card no longer qualifies to be shown.
        assertFalse(Injection.provideSettingsRepository().shouldShowAppRating())
    }

    @Test
    fun anUnhappyUserIsOfferedFeedbackAndNotAskedAgain() {
        repeat(3) { finishedSession("7759e166-6a4b-5c73-bf0b-ce0b398f68a7", day = it + 1) }
        val activity = openHistory()

        // A negative tap turns the card into a feedback offer, and a second negative tap dismisses
        // it without starting anything.
        tapRateCard(activity, R.id.negative_button)
        assertEquals(activity.getString(R.string.give_feedback), rateCardTitle(activity))
        tapRateCard(activity, R.id.negative_button)

        assertNull(list(activity).findViewById<View>(R.id.positive_button))
        assertNull(shadowOf(activity).nextStartedActivity)
        // Coming back to the tab loads the sessions again, without the card.
        val again = openHistory()
        assertNull(list(again).findViewById<View>(R.id.positive_button))
    }

    /** Logs a set of the workout and (unless told not to) finishes the session, then dates it on that day of this month. */
    private fun finishedSession(workoutId: String, day: Int, hour: Int = 10, finish: Boolean = true): String = runBlocking {
        val sessions = Injection.provideWorkoutSessionRepository()
        // The use case returns the new session's id, and !! fails the test if it returns null.
        val id = Injection.provideAddWorkoutSessionFromWorkoutUseCase()
            .execute(workoutId, MeasurementUnit.KILOMETRES, MeasurementUnit.KILOGRAMS)!!
        // Picks the first exercise that has any sets, so there is a set to complete.
        val exercise = sessions.getWorkoutSession(id)!!.workoutSessionExercises.first { it.workoutSessionSets.isNotEmpty() }
        // Completes that exercise's first set with 60 and 10 reps.
        Injection.provideCompleteSetUseCase().execute(
            exercise.workoutSessionSets.first().id, 60f, 10, null, ExerciseCategory.WEIGHT_AND_REPS, id, exercise.id, 90
        )
        // With finish false the session stays incomplete, which the first test expects to leave
        // its day unmarked and unlisted.
        if (finish) Injection.provideFinishWorkoutSessionUseCase().execute(id)
        // Cloning keeps the shared thisMonth untouched. For example, day 2 with hour 18 gives the
        // 2nd of this month at 18:00, keeping the current minutes and seconds.
        val start = (thisMonth.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, hour)
        }.timeInMillis
        // The dates are rewritten in Realm after the use cases have run, so each session lands on
        // the chosen day whenever the test runs. The end is one hour (3,600,000 ms) after the
        // start.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val session = it.where(WorkoutSession::class.java).equalTo(WorkoutSession.ID, id).findFirst()!!
                session.startDate = start
                session.endDate = start + 3_600_000L
            }
        }
        id
    }

    /**
     * Each call builds a fresh MainActivity, so calling it a second time loads the sessions from
     * the store again, which the last test relies on.
     */
    private fun openHistory(): MainActivity {
        ReturningUser.onboarded()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the bottom navigation item switches to history, and idling the looper lets the
        // switch and the data load run.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.action_history
        ShadowLooper.idleMainLooper()
        // A 4000-pixel height lets the list create rows from the calendar down to the session
        // entries and the rate card.
        layOut(list(activity))
        return activity
    }

    private fun list(activity: MainActivity): RecyclerView = activity.findViewById(R.id.history_recycler_view)!!

    private fun calendar(activity: MainActivity): MaterialCalendarView = list(activity).findViewById(R.id.calendar_view)!!

    private fun layOut(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 480, 4000)
    }

    /**
     * Each day cell is tagged with its CalendarDay, so the cell is found by an equal value built
     * from thisMonth. !! fails the test if no cell has that tag.
     */
    private fun day(calendar: MaterialCalendarView, day: Int): TextView =
        calendar.findViewWithTag<TextView>(CalendarDay.from(thisMonth.get(Calendar.YEAR), thisMonth.get(Calendar.MONTH), day))!!

    private fun isMarked(calendar: MaterialCalendarView, day: Int): Boolean {
        val text = day(calendar, day).text
        // A day counts as marked only if its text is Spanned and holds at least one DotSpan.
        return text is Spanned && text.getSpans(0, text.length, DotSpan::class.java).isNotEmpty()
    }

    private fun sessionNames(activity: MainActivity): List<String> {
        val list = list(activity)
        // Only laid-out children are scanned. Rows without a session name view, such as the
        // calendar or the card, are dropped by mapNotNull.
        return (0 until list.childCount)
            .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.workout_session_name_text_view) }
            .map { it.text.toString() }
    }

    private fun rateCardTitle(activity: MainActivity): String {
        // The card is taken to be the grandparent of its positive button, and the title is read
        // from that card. !! fails the test if no card is shown.
        val card = list(activity).findViewById<View>(R.id.positive_button)!!.parent.parent as View
        return card.findViewById<TextView>(R.id.title_text_view)!!.text.toString()
    }

    private fun tapRateCard(activity: MainActivity, button: Int) {
        // Clicks, idles the looper, then lays the list out again so the changed card, or its
        // removal, shows up among the children.
        list(activity).findViewById<Button>(button)!!.performClick()
        ShadowLooper.idleMainLooper()
        layOut(list(activity))
    }

    /**
     * Searches depth first for a ListView. A leaf that is not a ViewGroup throws on the cast, and
     * runCatching turns that into null so the search moves to the next child. firstNotNullOf
     * throws if no child yields a list.
     */
    private fun findList(view: View): ListView =
        if (view is ListView) view
        else (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf {
            runCatching { findList(view.getChildAt(it)) }.getOrNull()
        }
}
