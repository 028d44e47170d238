/*
 * Drives the Home tab of MainActivity under Robolectric with an h1200dp qualifier. Views are found
 * by their visible text: texts flattens every TextView under a view, textView finds one by exact
 * text, and clickCard climbs to the nearest ancestor with a click listener. Home's content can
 * arrive after a step returns, so each step waits with waitUntil, which idles the main looper and
 * retries for roughly three seconds before failing. The tests cover the plan in use with a
 * resumable session, the what's-new card, the quick-start cards, premium gating, and the discovery
 * sheet that opens only once.
 */
package com.ralnevik.workoutapp.home

import com.ralnevik.workoutapp.ReturningUser
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.Schedule
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentActivity
import com.ralnevik.workoutapp.constants.ViewMode
import com.ralnevik.workoutapp.editschedule.EditScheduleActivity
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.premium.PremiumActivity
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.DiscoveryFragment
import unnamed.Injection
import java.time.Duration

/** The Home tab from the app's start, on the seeded store. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HomeTest {

    /**
     * The repository is obtained when the test instance is constructed, outside any test method.
     */
    private val sessions = Injection.provideWorkoutSessionRepository()

    @Test
    fun homeShowsThePlanInUseAndAnUnfinishedSessionWhichResumesAndDeletes() {
        // A session named Leg day is added but never completed, and home is expected to list it as
        // a card.
        val sessionId = runBlocking { sessions.addWorkoutSession("Leg day") }
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // The schedule found by id is added to the user's current schedules inside the
                // same transaction that reads it.
                val schedule = it.where(Schedule::class.java).equalTo("id", FULL_BODY_BASICS).findFirst()
                it.where(UserPreferences::class.java).findFirst()!!.currentSchedules.add(schedule)
            }
        }

        ReturningUser.onboarded()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.window.decorView
        // The whole window's text is searched, because the cards can sit at any depth.
        waitUntil { texts(list).containsAll(listOf("Full Body Basics", "Leg day", "My workout plans")) }

        // The card is taken to be the text's grandparent. Clicking it must open the session detail
        // with this session's id.
        val card = textView(list, "Leg day").parent.parent as View
        card.performClick()
        val resume = shadowOf(activity).nextStartedActivity
        assertEquals(WorkoutSessionDetailActivity::class.java.name, resume.component!!.className)
        assertEquals(sessionId, resume.getStringExtra("WORKOUT_SESSION"))
        // Pausing and resuming stands in for returning from the detail screen before the deletion
        // is tested.
        controller.pause().resume()

        card.findViewById<View>(R.id.close_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "Leg day" !in texts(list) }
        assertNull(runBlocking { sessions.getWorkoutSession(sessionId) })
        assertTrue("Full Body Basics" in texts(list))
    }

    @Test
    fun whatsNewShowsAfterAnUpdateUntilDismissed() {
        val context = RuntimeEnvironment.getApplication()
        // The installed version is set to 2 while the stored last-launched version is 1, so the
        // start looks like the first after an update. commit() writes the value before the
        // activity reads it.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionCode = 2
        Injection.provideSharedPreferences(context).edit().putInt("LAST_LAUNCHED_VERSION", 1).commit()

        ReturningUser.onboarded()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.window.decorView
        waitUntil { texts(screen).any { it.startsWith("Log workouts from your watch") } }

        textView(screen, "Dismiss").performClick()
        waitUntil { texts(screen).none { it.startsWith("Log workouts from your watch") } }
        // Dismissing the card clears the app-updated flag in settings.
        assertEquals(false, Injection.provideSettingsRepository(context).isAppUpdated())
    }

    @Test
    fun quickStartsLogAWorkoutFindAPlanAndCreateACoachPlan() {
        ReturningUser.onboarded()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.window.decorView
        waitUntil { "Log a workout on the fly" in texts(screen) }

        clickCard(screen, "Log a workout on the fly")
        // The test waits because the intent can be started only after the click handler returns.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val sessionId = shadowOf(activity).nextStartedActivity.getStringExtra("WORKOUT_SESSION")
        // The quick start has created a session that is not yet complete.
        assertEquals(false, runBlocking { sessions.getWorkoutSession(sessionId!!) }!!.isComplete)

        clickCard(screen, "Create a coach workout plan")
        assertEquals(CoachAssessmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        clickCard(screen, "Find a workout plan")
        waitUntil { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId == R.id.action_schedules }
    }

    @Test
    fun findAPlanStillOpensTheSchedulesTabAfterARotation() {
        ReturningUser.onboarded()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // recreate() rebuilds the activity as a configuration change does, and the card must still
        // switch tabs on the new instance.
        controller.recreate()
        val activity = controller.get()
        val screen = activity.window.decorView
        waitUntil { "Find a workout plan" in texts(screen) }

        clickCard(screen, "Find a workout plan")
        waitUntil { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId == R.id.action_schedules }
    }

    @Test
    fun aFreeUserWithACustomPlanIsOfferedPremiumInsteadOfASecondPlan() {
        // With one custom plan already saved, a free user's tap on Build a workout plan must open
        // PremiumActivity.
        runBlocking { Injection.provideScheduleRepository().addSchedule("My plan") }
        ReturningUser.onboarded()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.window.decorView
        waitUntil { "Build a workout plan" in texts(screen) }
        // Advances the main looper by one second, so work posted with a delay runs before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        clickCard(screen, "Build a workout plan")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Once premium is enabled, the same card adds a second custom schedule and opens the
        // editor in ADD mode.
        Injection.provideSettingsRepository().setPremiumEnabled(true)
        clickCard(screen, "Build a workout plan")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(EditScheduleActivity::class.java.name, edit.component!!.className)
        assertEquals(ViewMode.ADD, edit.getSerializableExtra("MODE"))
        assertEquals(2, runBlocking { Injection.provideScheduleRepository().getCustomSchedules() }.size)
    }

    @Test
    fun theStartAScheduleSheetOpensOnceAfterOnboarding() {
        // The intent fired by startOnboarding is captured from the application and reused for both
        // launches below.
        MainActivity.startOnboarding(RuntimeEnvironment.getApplication())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ReturningUser.onboarded()
        val first = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The first launch with that intent shows the discovery sheet's dialog.
        assertTrue(discoverySheet(first)!!.dialog!!.isShowing)

        ReturningUser.onboarded()
        // A second launch with the same intent shows no sheet, so it appears only once.
        val second = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(discoverySheet(second))
    }

    /**
     * Looks up the HomeFragment in content_frame, then its child fragment tagged
     * DISCOVERY_FRAGMENT. It returns null when the sheet is absent.
     */
    private fun discoverySheet(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.content_frame) as HomeFragment)
            .childFragmentManager.findFragmentByTag("DISCOVERY_FRAGMENT") as DiscoveryFragment?

    private fun clickCard(screen: View, text: String) {
        // Climbs from the text view to the first ancestor with a click listener. It throws on the
        // cast if it leaves the view tree without finding one.
        var view: View = textView(screen, text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * Runs up to 300 rounds of idling, checking and a 10 ms sleep, about three seconds plus idle
     * time. The condition is checked after each idle, so updates posted to the main looper are
     * seen, and the sleep lets background work progress.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Home did not show the expected state")
    }

    /**
     * Collects text depth first in child order, and leaves that are not TextViews add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each miss throws an AssertionError. Inner misses are absorbed by runCatching so the search
     * moves to the next child, and only the outermost miss reaches the test.
     */
    private fun textView(view: View, text: String): TextView = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { runCatching { textView(view.getChildAt(it), text) }.getOrNull() }
        else -> null
    } ?: throw AssertionError("No view shows $text")

    private companion object {
        // The id of a seeded Schedule, looked up in the first test.
        const val FULL_BODY_BASICS = "341b2a72-165c-427f-9bce-90aeae19d5c9"
    }
}
