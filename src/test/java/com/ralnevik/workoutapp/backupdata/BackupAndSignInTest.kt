/*
 * Runs the backup, restore and sign-in screens end to end, each opened through its settings entry.
 * The pick helper answers a screen's document picker with a temporary file. It does this by
 * registering that file's stream with the shadow content resolver and feeding back a result that
 * carries the file's uri. The restore test builds up user data, backs it up, then wipes storage to
 * the seed data and reads everything back through the app's own screens.
 */
package com.ralnevik.workoutapp.backupdata

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.constants.ViewMode
import com.ralnevik.workoutapp.createexercise.CreateExerciseActivity
import com.ralnevik.workoutapp.dashboard.BodyTest
import com.ralnevik.workoutapp.data.source.local.InitialDataTransaction
import com.ralnevik.workoutapp.editschedule.follow
import com.ralnevik.workoutapp.editschedule.idle
import com.ralnevik.workoutapp.editschedule.openEditSchedule
import com.ralnevik.workoutapp.editschedule.schedulesTab
import com.ralnevik.workoutapp.exercises.ExercisePickerTest
import com.ralnevik.workoutapp.reminders.RemindersActivity
import com.ralnevik.workoutapp.scheduledetail.ScheduleDetailActivity
import com.ralnevik.workoutapp.schedules.SchedulesTest
import com.ralnevik.workoutapp.settings.FinishedSessions
import com.ralnevik.workoutapp.settings.SettingsTest
import com.ralnevik.workoutapp.signin.SignInActivity
import com.ralnevik.workoutapp.workoutsession.SessionScreens
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ExercisePickerMode
import unnamed.Injection
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar

/** J35 backup and J38 sign-in, from their settings entries. */
@RunWith(RobolectricTestRunner::class)
class BackupAndSignInTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Scheduled alarms are read and cancelled through the shadow of this service.
     */
    private val alarms = app.getSystemService(AlarmManager::class.java)!!

    /**
     * Opens a Realm per call and closes it after reading the names of every stored session.
     */
    private fun sessionNames() = Realm.getDefaultInstance().use { realm ->
        realm.where(WorkoutSession::class.java).findAll().map { it.name }
    }

    /** Clicks the button and answers its document picker with the file; waits for the done toast. */
    private fun pick(backup: BackupDataActivity, button: Int, uri: Uri, done: Int, stream: () -> Unit) {
        // The click starts the document picker, whose intent is read back below as the next
        // started activity.
        backup.findViewById<View>(button)!!.performClick()
        // The stream must be registered before the result arrives. The screen opens the uri as
        // soon as it gets the result.
        stream()
        shadowOf(backup).receiveResult(shadowOf(backup).nextStartedActivity, Activity.RESULT_OK, Intent().setData(uri))
        // Polls until the toast shows the expected string, so work that finishes after
        // receiveResult returns is still waited for.
        SessionScreens.waitUntil { ShadowToast.getTextOfLatestToast() == backup.getString(done) }
    }

    @Test
    fun aBackupRestoresTheUsersDataOnANewPhone() {
        // A finished session, a custom schedule of two workouts, a custom exercise, two weight logs,
        // a weigh-in reminder, a weekly goal and kilograms.
        FinishedSessions.add("s1", "Push day", 1_700_000_000_000L, 45)
        val edit = openEditSchedule(null, ViewMode.ADD)
        // Two clicks add two workouts, which the restore check later finds as Workout 1 and
        // Workout 2.
        repeat(2) { edit.requireViewById<View>(R.id.add_workout_button).performClick() }
        edit.requireViewById<EditText>(R.id.schedule_name_edit_text).setText("Push Pull")
        edit.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        // The QUERY extra fills in the name, so saving creates the Zercher Squat that the picker
        // search must find after the restore.
        Robolectric.buildActivity(CreateExerciseActivity::class.java, Intent(app, CreateExerciseActivity::class.java)
            .putExtra("QUERY", "Zercher Squat")).setup().get().findViewById<View>(R.id.save_button)!!.performClick()
        // The later check expects 79 as the latest log and 80 as the one before it.
        BodyTest.log("Weight", MeasurementUnit.KILOGRAMS, longArrayOf(3, 1), floatArrayOf(80f, 79f))
        runBlocking { Injection.provideWeeklyGoalRepository().setWeeklyGoal(3) }
        val settings = SettingsTest.openSettings()
        // Setting the value through the preference stores kg the same way the settings screen
        // does.
        SettingsTest.fragment(settings).findPreference<ListPreference>("WEIGHT_UNIT")!!.value = "kg"
        // The weigh-in reminder schedules one alarm; after the restore, that alarm must be back at
        // hour 7.
        Robolectric.buildActivity(RemindersActivity::class.java, SettingsTest.click(settings, "VIEW_REMINDERS")).setup().get()
            .findViewById<View>(R.id.add_weigh_in_reminder_button)!!.performClick()
        val backup = Robolectric.buildActivity(BackupDataActivity::class.java, SettingsTest.click(settings, "BACKUP_AND_RESTORE")).setup().get()
        val file = File.createTempFile("backup", ".json")
        val uri = Uri.fromFile(file)
        // Writing to the registered stream fills the temporary file that the restore reads back.
        pick(backup, R.id.backup_button, uri, R.string.data_backed_up) { shadowOf(backup.contentResolver).registerOutputStream(uri, FileOutputStream(file)) }

        // A new phone: the seed data only, the default units, no alarms.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll(); InitialDataTransaction(app).execute(it) } }
        // With the unit key removed, kg can only come back through the restore; commit writes
        // synchronously before the restore starts.
        Injection.provideSharedPreferences(app).edit().remove("WEIGHT_UNIT").commit()
        // All alarms are cancelled, so the single alarm checked at the end can only come from the
        // restore.
        shadowOf(alarms).scheduledAlarms.forEach { alarms.cancel(it.operation!!) }
        // The same backup screen is reused, now reading the file through an input stream.
        pick(backup, R.id.restore_button, uri, R.string.data_restored) { shadowOf(backup.contentResolver).registerInputStream(uri, FileInputStream(file)) }

        // The wipe removed the finished session, so its presence proves the restore brought it
        // back.
        assertEquals(listOf("Push day"), sessionNames())
        val main = schedulesTab()
        SchedulesTest.clickText(main.requireViewById(R.id.content_frame), "Push Pull")
        val detail = follow<ScheduleDetailActivity>(main).window.decorView
        listOf("Workout 1", "Workout 2").forEach { assertNotNull(it, SchedulesTest.findText(detail, it)) }
        val picker = ExercisePickerTest.openPicker(ExercisePickerTest.fullBodyAId(), ExercisePickerMode.WORKOUT)
        picker.findViewById<SearchView>(R.id.search_view)!!.setQuery("Zercher", false)
        // Lets the search query filter the list before its rows are read.
        idle()
        assertEquals(listOf("Zercher Squat"), ExercisePickerTest.shownExercises(picker))
        val weight = BodyTest.current(BodyTest.openBody(), "Weight")!!
        // Compares both values at once as a pair: latest first, previous second.
        assertEquals(79f to 80f, weight.latestLog.value to weight.previousLog!!.value)
        val restored = SettingsTest.fragment(SettingsTest.openSettings())
        // A weekly goal of 3 is shown as this summary text.
        assertEquals("3 days per week", restored.findPreference<Preference>("WEEKLY_GOAL")!!.summary)
        assertEquals("kg", restored.findPreference<ListPreference>("WEIGHT_UNIT")!!.value)
        val reminders = Robolectric.buildActivity(RemindersActivity::class.java, SettingsTest.click(SettingsTest.openSettings(), "VIEW_REMINDERS")).setup().get()
        assertEquals(1, reminders.remindersList.childCount)
        // Reads the hour in the default time zone from the single alarm's trigger time. single()
        // fails the test if the restore scheduled none or more than one.
        assertEquals(7, Calendar.getInstance().apply { timeInMillis = shadowOf(alarms).scheduledAlarms.single().triggerAtTime }.get(Calendar.HOUR_OF_DAY))
    }

    @Test
    fun aJsonFileThatIsNoBackupIsRefusedAndChangesNothing() {
        FinishedSessions.add("s1", "Push day", 1_700_000_000_000L, 45)
        val backup = Robolectric.buildActivity(BackupDataActivity::class.java,
            SettingsTest.click(SettingsTest.openSettings(), "BACKUP_AND_RESTORE")).setup().get()
        // The file is valid JSON but holds no backup, so the restore must fail with its own toast.
        val file = File.createTempFile("other", ".json").apply { writeText("{}") }
        val uri = Uri.fromFile(file)
        pick(backup, R.id.restore_button, uri, R.string.restore_failed) { shadowOf(backup.contentResolver).registerInputStream(uri, FileInputStream(file)) }
        // The session added before the failed restore is still stored, so nothing was deleted.
        assertEquals(listOf("Push day"), sessionNames())
    }

    @Test
    fun signingInIsRefusedWithTheSignInError() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java,
            SettingsTest.click(SettingsTest.openSettings(), "SIGN_IN_WITH_GOOGLE")).setup().get()
        signIn.findViewById<View>(R.id.sign_in_button)!!.performClick()
        // A cancelled result with no data stands for the sign-in screen's failed answer.
        shadowOf(signIn).receiveResult(shadowOf(signIn).nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertEquals(signIn.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast())
    }
}
