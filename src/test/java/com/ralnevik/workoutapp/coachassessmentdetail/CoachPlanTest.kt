/*
 * Generates coach plans from answers saved directly through CoachAssessmentStore and checks what
 * the loading and overview screens do with them. startLoading saves the answers and builds the
 * loading activity from the intent its start helper records on MainActivity. overview then runs
 * the main looper's clock forward, marks the check mark visible and builds the detail activity
 * from the intent the loading screen starts. texts flattens every TextView of a view tree in child
 * order, and sets reads a group's set count from the text after its label. The last test pauses
 * and resumes the loading screen to check that its plan is stored only once.
 */
package com.ralnevik.workoutapp.coachassessmentdetail

import com.ralnevik.workoutapp.ReturningUser
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.coachassessmentloading.CoachAssessmentLoadingActivity
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel
import com.ralnevik.workoutapp.common.domain.model.MainGoal
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel.IMPORTANT
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel.NOT_IMPORTANT
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel.SOMEWHAT_IMPORTANT
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel.VERY_IMPORTANT
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek
import com.ralnevik.workoutapp.common.domain.model.WorkoutSetup
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.onboarding.reminder.ReminderActivity
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.CoachAssessmentStore
import unnamed.Injection
import java.util.concurrent.TimeUnit

/**
 * The tall screen lets all of the overview's rows fit at once, so texts reads them without
 * scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class CoachPlanTest {

    /**
     * Depth-first in child index order, so the text that follows a label comes right after it in
     * the list; buttons are TextViews too and are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The sets the overview shows for a muscle group: its label's row is followed by "N sets". */
    private fun sets(texts: List<String>, muscle: String) = texts[texts.indexOf(muscle) + 1].substringBefore(' ').toInt()

    /** Saves the answers as the assessment's last step does and opens the loading screen it starts. */
    private fun startLoading(main: MainActivity, answers: CoachAssessmentData): ActivityController<CoachAssessmentLoadingActivity> {
        // The loading screen is given only the id, so the answers must be saved first.
        runBlocking { CoachAssessmentStore().saveAssessment(answers) }
        // Under Robolectric this only records the intent on main, and the next line builds the
        // activity from it.
        CoachAssessmentLoadingActivity.start(main, answers.id, false)
        return Robolectric.buildActivity(CoachAssessmentLoadingActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /** Follows the loading screen of the saved answers to the overview. */
    private fun overview(main: MainActivity, answers: CoachAssessmentData): CoachAssessmentDetailActivity {
        val loading = startLoading(main, answers).get()
        // Advances the main looper's clock by ten seconds, running everything posted or delayed
        // within that time.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        val checkMark = loading.findViewById<View>(R.id.check_mark_animation_view)!!
        // By this point the loading screen has shown its check mark.
        assertEquals(View.VISIBLE, checkMark.visibility)
        // Robolectric keeps the window hidden, so the view is not told it became visible (which
        // starts the check mark's animation); tell it as a shown window does.
        checkMark.onVisibilityAggregated(true)
        // Two more seconds pass for what follows the animation, after which the detail intent has
        // been started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return Robolectric.buildActivity(CoachAssessmentDetailActivity::class.java, shadowOf(loading).nextStartedActivity).setup().get()
    }

    /** J25: two sets of answers give two generated plans; each overview follows its answers and continues to the reminders. */
    @Test
    fun twoSetsOfAnswersGiveTwoPlansAndTheirOverviews() {
        ReturningUser.onboarded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every known piece of equipment, passed as the chosen list for both sets of answers.
        val gym = runBlocking { Injection.provideEquipmentRepository().getAllEquipment() }
        // The arguments are positional: id, goal, experience, days per week, duration, setup (null
        // here), equipment, then the muscle group importance levels in the constructor's order.
        val upperBody = CoachAssessmentData("plan-a", MainGoal.BUILD_MUSCLE, ExperienceLevel.THREE, WorkoutsPerWeek.THREE,
            WorkoutDuration.SIXTY_MINUTES, null, gym, VERY_IMPORTANT, IMPORTANT, IMPORTANT, NOT_IMPORTANT,
            SOMEWHAT_IMPORTANT, SOMEWHAT_IMPORTANT, NOT_IMPORTANT, NOT_IMPORTANT, NOT_IMPORTANT, NOT_IMPORTANT)
        val legs = CoachAssessmentData("plan-b", MainGoal.GAIN_STRENGTH, ExperienceLevel.ONE, WorkoutsPerWeek.FIVE,
            WorkoutDuration.THIRTY_MINUTES, null, gym, NOT_IMPORTANT, SOMEWHAT_IMPORTANT, NOT_IMPORTANT, VERY_IMPORTANT,
            NOT_IMPORTANT, NOT_IMPORTANT, SOMEWHAT_IMPORTANT, IMPORTANT, IMPORTANT, NOT_IMPORTANT)

        // Both overviews are reached from the same MainActivity; the first is kept so its continue
        // button can be pressed later.
        val first = overview(main, upperBody)
        val a = texts(first.window.decorView)
        val b = texts(overview(main, legs).window.decorView)

        // Both plans last ten weeks, while the days per week follow each WorkoutsPerWeek answer.
        assertTrue(a.containsAll(listOf("10 weeks", "3 days per week")))
        assertTrue(b.containsAll(listOf("10 weeks", "5 days per week")))
        // A very important group gets more sets than an important one; a group not important gets none.
        assertTrue(sets(a, "Chest") > sets(a, "Back") && "Legs" !in a)
        assertTrue(sets(b, "Legs") > sets(b, "Calves") && "Chest" !in b)

        // The continue button hands on to the reminders screen.
        first.findViewById<View>(R.id.continue_button)!!.performClick()
        assertEquals(ReminderActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
    }

    /** J25: the heaviest plan without equipment, six 90-minute days with a woman's defaults, is generated and shown. */
    @Test
    fun sixNinetyMinuteDaysWithoutEquipmentGiveAPlan() {
        ReturningUser.onboarded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No equipment here means setup NO_EQUIPMENT together with an empty equipment list.
        val answers = CoachAssessmentData("plan-c", MainGoal.BUILD_MUSCLE, ExperienceLevel.ONE, WorkoutsPerWeek.SIX,
            WorkoutDuration.NINETY_MINUTES, WorkoutSetup.NO_EQUIPMENT, emptyList(), SOMEWHAT_IMPORTANT, IMPORTANT, IMPORTANT,
            IMPORTANT, IMPORTANT, IMPORTANT, SOMEWHAT_IMPORTANT, IMPORTANT, IMPORTANT, NOT_IMPORTANT)
        // "Glutes" shows up as one of the plan's groups.
        assertTrue(texts(overview(main, answers).window.decorView).containsAll(listOf("10 weeks", "6 days per week", "Glutes")))
    }

    /** J25: leaving the loading screen and coming back keeps the plan it made, listed once. */
    @Test
    fun comingBackToTheLoadingScreenKeepsItsPlan() {
        ReturningUser.onboarded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val answers = CoachAssessmentData("plan-d", MainGoal.BUILD_MUSCLE, ExperienceLevel.ONE, WorkoutsPerWeek.THREE,
            WorkoutDuration.THIRTY_MINUTES, WorkoutSetup.NO_EQUIPMENT, emptyList(), IMPORTANT, IMPORTANT, IMPORTANT,
            IMPORTANT, IMPORTANT, IMPORTANT, IMPORTANT, IMPORTANT, IMPORTANT, IMPORTANT)
        // The controller is kept so the lifecycle can be driven below.
        val loading = startLoading(main, answers)
        // Opens a Realm on each call and closes it with use; the !! fail the test if the
        // assessment or its schedule is absent.
        fun schedule() = Realm.getDefaultInstance().use { it.where(CoachAssessment::class.java).equalTo("id", "plan-d").findFirst()!!.coachSchedule!!.id }
        // The schedule already exists once setup has run.
        val first = schedule()

        // Pausing and resuming runs the screen's resume again; the schedule id must not change.
        loading.pause().resume()
        assertEquals(first, schedule())
        // There must be one schedule in all of Realm, and the assessment must be listed once among
        // the user's current assessments.
        Realm.getDefaultInstance().use { realm ->
            assertEquals(1, realm.where(CoachSchedule::class.java).findAll().size)
            assertEquals(1, realm.where(UserPreferences::class.java).findFirst()!!.currentCoachAssessments.count { it.id == "plan-d" })
        }
    }
}
