/*
 * Seeds one finished session of "Full Body A" through the app's own use cases, so the statistics
 * are computed as the app would compute them. The test then opens the "Full Body Basics" detail
 * screen and moves its pager to the statistics page. It checks the summary cards, the bar chart
 * for volume and reps, and the marker text for a highlighted bar. It also checks the
 * previous-month button and the premium gate on the period choice.
 */
package com.ralnevik.workoutapp.schedulestatistics

import com.ralnevik.workoutapp.ReturningUser
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.Workout
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.premium.PremiumActivity
import com.ralnevik.workoutapp.scheduledetail.ScheduleDetailActivity
import com.ralnevik.workoutapp.schedules.SchedulesTest.clickText
import com.ralnevik.workoutapp.schedules.SchedulesTest.findText
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.Injection
import unnamed.UnitConverter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ScheduleStatisticsTest {

    /** The value shown on the card with this title. */
    private fun card(root: View, title: String): String =
        (findText(root, title)!!.parent as ViewGroup).findViewById<TextView>(R.id.value_text_view)!!.text.toString()

    @Test
    fun statisticsPageCountsTheScheduleSessionsOfThisMonth() {
        // Input: one finished session of the schedule's first workout, one set of 100 kg x 8.
        runBlocking {
            // The Realm is closed by use, and only the id string leaves the block.
            val workoutId = Realm.getDefaultInstance().use { realm ->
                realm.where(Workout::class.java).equalTo("name", "Full Body A").findFirst()!!.id
            }
            val sessionId = Injection.provideAddWorkoutSessionFromWorkoutUseCase()
                .execute(workoutId, MeasurementUnit.KILOMETRES, MeasurementUnit.KILOGRAMS)!!
            // Takes the exercise at position 1 and, below, its lowest-numbered set, the first set
            // a user would log.
            val exercise = Injection.provideWorkoutSessionRepository().getWorkoutSession(sessionId)!!
                .workoutSessionExercises.first { it.position == 1 }
            // One set of 100 kg by 8 reps gives a volume of 100 × 8 = 800 kg, which the chart
            // check below expects.
            Injection.provideCompleteSetUseCase().execute(exercise.workoutSessionSets.minByOrNull { it.set }!!.id,
                100f, 8, null, ExerciseCategory.WEIGHT_AND_REPS, sessionId, exercise.id, 90)
            // The session counts in the statistics only after it is finished.
            Injection.provideFinishWorkoutSessionUseCase().execute(sessionId)
        }
        ReturningUser.onboarded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.action_schedules
        ShadowLooper.idleMainLooper()
        clickText(main.findViewById(R.id.content_frame), "Full Body Basics")
        val intent = shadowOf(main).nextStartedActivity
        // Built from the list's intent, so its "SCHEDULE" extra names the schedule the session
        // belongs to.
        val detail = Robolectric.buildActivity(ScheduleDetailActivity::class.java, intent).setup().visible().get()
        // Page 1 holds the statistics fragment; idling lets the pager create it before it is
        // looked up.
        detail.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        ShadowLooper.idleMainLooper()
        val page = detail.supportFragmentManager.fragments.first { it is ScheduleStatisticsFragment }.requireView()

        assertEquals("1", card(page, "Workout sessions"))
        assertEquals("1", card(page, "Sets completed"))
        // The week's volume, 800 kg, in the user's weight unit.
        val volume = UnitConverter.convert(800f, MeasurementUnit.KILOGRAMS, Injection.provideRepository(main).weightUnit)
        // yMax is the tallest bar, the one week holding the session.
        assertEquals(volume, page.findViewById<BarChart>(R.id.bar_chart)!!.data.yMax, 0.01f)

        clickText(page, "Reps")
        val chart = page.findViewById<BarChart>(R.id.bar_chart)!!
        // Switching to reps gives the same week a bar of 8, the single set's reps.
        assertEquals(8f, chart.data.yMax, 0.01f)
        // Tapping the week's bar shows its reps and dates.
        val week = chart.data.getDataSetByIndex(0).getValues().first { it.y > 0 }
        chart.highlightValue(Highlight(week.x, week.y, 0))
        // The chart refreshes its marker's content while drawing, so the text is set only after a
        // draw onto a throwaway bitmap.
        chart.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        assertEquals("8 reps", (chart.marker as ScheduleStatisticsMarkerView).primaryTextView.text.toString())

        // The month before has no session.
        page.findViewById<View>(R.id.previous_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The session falls in the current month only, so the month before counts zero.
        assertEquals("0", card(page, "Workout sessions"))

        // Another kind of period needs premium: a free user gets the paywall.
        clickText(page, "Year")
        // The paywall is started from the detail activity, not the fragment's page.
        assertEquals(PremiumActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
