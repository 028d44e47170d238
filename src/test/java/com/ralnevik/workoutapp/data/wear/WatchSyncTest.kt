/*
 * Drives the phone's watch sync end to end under Robolectric. Each test starts MainActivity as an
 * onboarded returning user and acts as the watch through DataLayer: it connects a node, puts data
 * items as that node, and inspects the data items and remote activities the phone produces. Items
 * sent by the watch reach the phone only through a WearSubscriberService bound to DataLayer, so
 * every test that sends from the watch binds it first. Results are read back through the session
 * repository, the settings repositories and the phone's own data items, and every asynchronous
 * effect is awaited with waitUntil.
 */
package com.ralnevik.workoutapp.data.wear

import com.ralnevik.workoutapp.ReturningUser
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.PutDataMapRequest
import com.ralnevik.workoutapp.common.data.local.model.Exercise
import com.ralnevik.workoutapp.common.data.wear.UserPreferencesWearContract
import com.ralnevik.workoutapp.common.domain.model.ExerciseType
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnitsData
import com.google.android.gms.fitness.FitnessStore
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.editschedule.follow
import com.ralnevik.workoutapp.editschedule.schedulesTab
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.schedules.SchedulesTest
import com.ralnevik.workoutapp.workoutdetail.WorkoutDetailActivity
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity
import com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pairedwatch.DataLayer
import unnamed.ExerciseMappersKt
import unnamed.Injection
import unnamed.WorkoutSessionDataMapper
import java.time.Duration

/** Watch sync from the app's start, with the paired watch played by the data layer stand-in. */
@RunWith(RobolectricTestRunner::class)
class WatchSyncTest {

    /**
     * Shared by stored() and by the launch test, which creates a session through it.
     */
    private val sessions = Injection.provideWorkoutSessionRepository()
    private lateinit var activity: MainActivity
    /**
     * Obtained from the started activity in startApp, so every test talks to the same DataLayer
     * the app uses.
     */
    private lateinit var watch: DataLayer

    @Before
    fun startApp() {
        // Runs before the activity is built, so MainActivity starts in the state this call sets
        // up.
        ReturningUser.onboarded()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        watch = DataLayer.get(activity)
    }

    @Test
    fun aSessionFinishedOnTheWatchIsSavedAndItsItemClearedOnBothSides() {
        // The third argument says whether the app is installed on that node, as
        // theStatusTellsAConnectedWatchAndWhetherTheAppIsOnIt shows; here it is true.
        watch.connectWatch(WATCH, "Watch", true)
        // Without a bound listener service, nothing on the phone receives the item put by the
        // watch.
        bindSubscriberService()
        // Set before sending so that saving the finished session also hands it on to FitnessStore,
        // which is checked at the end.
        Injection.provideSettings(activity).setConnectedToGoogleFit(true)

        val session = watchSession("watch-session-1", complete = true)
        sendFromWatch(session)

        // Both conditions are awaited because a completed session is first stored and then its
        // item is removed from the watch node.
        waitUntil { stored(session.id) != null && watch.findDataItem(WATCH, path(session.id)) == null }
        val saved = stored(session.id)!!
        assertEquals("Watch push day", saved.name)
        assertTrue(saved.isComplete)
        val set = saved.workoutSessionExercises.single().workoutSessionSets.single()
        // The pair holds the 12 reps and the 20f weight that watchSession puts into its single
        // set.
        assertEquals(12 to 20f, set.reps to set.weight)
        // finished on the watch, it goes on to Google Fit like a session finished on the phone
        assertTrue(FitnessStore.get().sessions.any { it.identifier == session.id })
    }

    @Test
    fun anUnfinishedSessionKeepsItsItemAndADeletedOneIsRemoved() {
        watch.connectWatch(WATCH, "Watch", true)
        bindSubscriberService()
        val session = watchSession("watch-session-2", complete = false)

        sendFromWatch(session)
        waitUntil { stored(session.id) != null }
        // An unfinished session keeps its item on the watch node after being stored.
        assertNotNull(watch.findDataItem(WATCH, path(session.id)))
        assertFalse(stored(session.id)!!.isComplete)

        // Same id with shouldDelete set: the phone drops both the stored session and the watch's
        // item.
        sendFromWatch(session.copy(shouldDelete = true))
        waitUntil { stored(session.id) == null && watch.findDataItem(WATCH, path(session.id)) == null }
    }

    @Test
    fun itemsThePhonePutsItselfAreNotSavedAgain() {
        watch.connectWatch(WATCH, "Watch", true)
        bindSubscriberService()
        // Published under the phone's own node id, not WATCH, so the listener sees an item that
        // came from the phone itself.
        Injection.provideWorkoutSessionWearPublisher(activity).publishSession(watchSession("phone-copy", complete = true))
        waitUntil { watch.findDataItem(watch.localNodeId, path("phone-copy")) != null }

        // The service handles items in order: once the watch's later item is saved, the phone's was seen.
        sendFromWatch(watchSession("watch-session-3", complete = true))
        waitUntil { stored("watch-session-3") != null }
        // Only the watch's session was stored; the phone's own item was skipped.
        assertNull(stored("phone-copy"))
    }

    @Test
    fun unitsChosenOnTheWatchBecomeTheAppsUnits() {
        watch.connectWatch(WATCH, "Watch", true)
        bindSubscriberService()
        val settings = Injection.provideSettingsRepository(activity)
        // The defaults before any change are pounds and miles.
        assertEquals(MeasurementUnit.POUNDS to MeasurementUnit.MILES, settings.getWeightUnit() to settings.getDistanceUnit())
        val units = MeasurementUnitsData(MeasurementUnit.KILOGRAMS, MeasurementUnit.KILOMETRES)
        val request = PutDataMapRequest.create("/user_preferences/measurement_units")
        request.dataMap.putAll(UserPreferencesWearContract.writeMeasurementUnits(units))
        // Put as the WATCH node, so the subscriber service handles it like any other watch item.
        watch.putDataItemFromWatch(WATCH, request.asPutDataRequest().setUrgent())

        waitUntil { (settings.getWeightUnit() to settings.getDistanceUnit()) == (MeasurementUnit.KILOGRAMS to MeasurementUnit.KILOMETRES) }
    }

    @Test
    fun aScheduleMadeCurrentIsPublishedToTheWatch() {
        // The item exists before any schedule is chosen and holds an empty list.
        waitUntil { watch.findDataItem(watch.localNodeId, CURRENT_SCHEDULES) != null }
        assertEquals(emptyList<String>(), publishedScheduleIds())

        runBlocking { Injection.provideWeeklyGoalRepository().setSchedules(listOf(scheduleData(FULL_BODY_BASICS))) }

        // Waits until the republished item decodes to exactly the one chosen schedule.
        waitUntil { publishedScheduleIds() == listOf(FULL_BODY_BASICS) }
    }

    @Test
    fun theStatusTellsAConnectedWatchAndWhetherTheAppIsOnIt() {
        val checker = Injection.provideWearDeviceStatusChecker(activity)
        // With no node connected, both flags are false.
        assertEquals(false to false, runBlocking { checker.status() }.let { it.isDeviceConnected to it.isAppInstalled })

        watch.connectWatch(WATCH, "Watch", false)
        assertEquals(true to false, runBlocking { checker.status() }.let { it.isDeviceConnected to it.isAppInstalled })

        watch.connectWatch(WATCH, "Watch", true)
        assertEquals(true to true, runBlocking { checker.status() }.let { it.isDeviceConnected to it.isAppInstalled })
    }

    @Test
    fun aSessionIsSentToTheWatchWithTheAppAndOpenedThere() {
        // A watch without the app is connected too; the launch must pick only the node that has
        // it.
        watch.connectWatch("watch-without-app", "Old watch", false)
        watch.connectWatch(WATCH, "Watch", true)
        val sessionId = runBlocking { sessions.addWorkoutSession("Leg day") }

        Injection.provideWorkoutSessionWearLauncher(activity).launchWorkoutSessionOnWatch(sessionId)

        waitUntil { watch.remoteActivities.isNotEmpty() }
        val opened = watch.remoteActivities.single()
        assertEquals(WATCH, opened.nodeId)
        assertEquals(Intent.ACTION_VIEW, opened.intent.action)
        // The opened intent's data is the bare session id.
        assertEquals(sessionId, opened.intent.data.toString())
        // The session is also published as a data item under the phone's node, so the watch can
        // read it.
        assertNotNull(watch.findDataItem(watch.localNodeId, path(sessionId)))
    }

    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    fun aSessionStartedFromAWorkoutOpensOnTheWatchWhichFollowsItsFinishAndDelete() {
        watch.connectWatch(WATCH, "Watch", true)
        // Waits for the phone's /exercise_preferences item, which appears once the watch is
        // connected, before driving the UI.
        waitUntil { watch.findDataItem(watch.localNodeId, "/exercise_preferences") != null }
        val main = schedulesTab()
        SchedulesTest.clickText(main.requireViewById(R.id.content_frame), "Full Body Basics")
        val schedule = follow<Activity>(main)
        SchedulesTest.clickText(schedule.window.decorView, "Full Body A")
        val detail = follow<WorkoutDetailActivity>(schedule)
        detail.requireViewById<View>(R.id.start_workout_button).performClick()
        // The start button finishes the workout detail screen, which then starts the session
        // overview.
        waitUntil { detail.isFinishing }
        val overview = follow<WorkoutSessionDetailActivity>(detail)
        val id = overview.workoutSession
        // Starting the session both opens it on the watch and publishes its item.
        waitUntil { watch.remoteActivities.any { it.intent.data.toString() == id } && published(id) != null }

        overview.requireViewById<View>(R.id.finish_workout_button).performClick()
        waitUntil { published(id)?.isComplete == true }
        val summary = follow<WorkoutSessionSummaryActivity>(overview)
        shadowOf(summary).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting on the phone republishes the item marked shouldDelete instead of removing it.
        waitUntil { published(id)?.shouldDelete == true }
    }

    /**
     * Returns null when the phone has no item for the id. Otherwise it decodes the item with the
     * session mapper; readSession takes the data client and runs on Dispatchers.IO under
     * runBlocking.
     */
    private fun published(id: String) = watch.findDataItem(watch.localNodeId, path(id))?.let {
        runBlocking(Dispatchers.IO) { WorkoutSessionDataMapper.INSTANCE.readSession(watch.dataClient, DataMapItem.fromDataItem(it).dataMap) }
    }

    private fun bindSubscriberService() {
        // create() runs the service's onCreate before it is handed to DataLayer as the listener.
        watch.bindListenerService(Robolectric.buildService(WearSubscriberService::class.java).create().get())
    }

    private fun sendFromWatch(session: WorkoutSessionData) {
        // Uses the same session path the phone reads and publishes under, so watch and phone items
        // share one path per id.
        val request = PutDataMapRequest.create(path(session.id))
        request.dataMap.putAll(WorkoutSessionDataMapper.INSTANCE.toDataMap(session))
        watch.putDataItemFromWatch(WATCH, request.asPutDataRequest().setUrgent())
    }

    private fun watchSession(id: String, complete: Boolean): WorkoutSessionData {
        // The seeded push-up exercise from Realm; the `!!` fails the test if the seed is missing.
        val pushUp = Realm.getDefaultInstance().use { realm ->
            ExerciseMappersKt.toExerciseData(realm.where(Exercise::class.java).equalTo("id", "exercise-push-up").findFirst()!!)
        }
        // Start is one hour (3,600,000 ms) before now. The set is stamped 10 minutes (600,000 ms)
        // after the start, and the end is 30 minutes (1,800,000 ms) after it.
        val start = System.currentTimeMillis() - 3_600_000
        // The set's 12 and 20f are the reps and weight asserted in the first test; the unit is
        // kilograms.
        val set = WorkoutSessionSetData("$id-set", 1, false, false, false, null, null, 60, 12, 20f, null, null, null,
            null, null, MeasurementUnit.KILOGRAMS, null, null, null, true, start + 600_000, null)
        val exercise = WorkoutSessionExerciseData("$id-exercise", 1, ExerciseType.EXERCISE, pushUp, listOf(set), emptyList(), null, null)
        // An unfinished session gets an end time of 0; a complete one ends at start + 1,800,000.
        return WorkoutSessionData(id, "Watch push day", null, listOf(exercise), start, if (complete) start + 1_800_000 else 0,
            start + 1_800_000, isComplete = complete, notes = null)
    }

    /**
     * Returns null for an unknown id, which the tests use as a condition.
     */
    private fun stored(id: String) = runBlocking { sessions.getWorkoutSession(id) }

    /**
     * Loads a seeded schedule by id and maps it for setSchedules; the `!!` fails if the id is not
     * in Realm.
     */
    private fun scheduleData(id: String) = Realm.getDefaultInstance().use { realm ->
        realm.where(com.ralnevik.workoutapp.common.data.local.model.Schedule::class.java).equalTo("id", id).findFirst()
            .let { unnamed.ScheduleDataMapper.toScheduleData(it!!) }
    }

    private fun publishedScheduleIds(): List<String> {
        // An absent item counts as no published schedules.
        val item = watch.findDataItem(watch.localNodeId, CURRENT_SCHEDULES) ?: return emptyList()
        val dataMap = DataMapItem.fromDataItem(item).dataMap
        // readSchedules takes the data client and the item's data map and runs on Dispatchers.IO;
        // only the ids are compared.
        return runBlocking(Dispatchers.IO) { UserPreferencesWearContract.readSchedules(watch.dataClient, dataMap) }.map { it.id }
    }

    private fun waitUntil(condition: () -> Boolean) {
        // The deadline is 10 seconds of wall-clock time, counted from the first check.
        val deadline = System.currentTimeMillis() + 10_000
        // The condition is checked before any waiting, so a condition that is already true returns
        // at once.
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            // Advances the main looper by 100 ms of virtual time so that posted work and delays
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A short real sleep lets work on other threads progress between passes. A condition
            // that never holds fails with "Timed out" after about 10 s.
            Thread.sleep(20)
        }
    }

    private fun path(id: String) = WorkoutSessionDataMapper.INSTANCE.getSessionPath(id)

    private companion object {
        // Node id of the connected watch, used as the sender of watch items and the expected
        // launch target.
        const val WATCH = "watch-1"
        const val CURRENT_SCHEDULES = "/user_preferences/current_schedules"
        // Same id as FULL_BODY in EditWorkoutTest.
        const val FULL_BODY_BASICS = "341b2a72-165c-427f-9bce-90aeae19d5c9"
    }
}
