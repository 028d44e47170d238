/*
 * Two activity-result launchers drive the screen. The backup button asks for a new JSON document
 * and the restore button for an existing one, and each chosen uri is handled in a coroutine tied
 * to the activity's lifecycle. backUp detaches the rows from Realm, adds the chosen
 * SharedPreferences entries and writes them as one Gson document off the main thread. restore
 * reads and checks that document off the main thread, then writes everything back in one Realm
 * transaction before rescheduling reminders and restoring settings. Each path ends in a toast
 * saying whether it worked.
 */
package com.ralnevik.workoutapp.backupdata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import com.ralnevik.workoutapp.common.data.local.model.Exercise
import com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes
import com.ralnevik.workoutapp.common.data.local.model.ExercisePreferences
import com.ralnevik.workoutapp.common.data.local.model.Measurement
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog
import com.ralnevik.workoutapp.common.data.local.model.Reminder
import com.ralnevik.workoutapp.common.data.local.model.Schedule
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.reminders.ReminderManagerImpl
import io.realm.Realm
import io.realm.RealmModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackupDataMode
import unnamed.BaseActivity
import unnamed.Injection

/**
 * Backup and restore: keeps a copy of the user's data in a file the user picks (the system's
 * document pickers) and restores it from such a file, e.g. on a new phone. In RESTORE mode (the
 * onboarding's restore option) it offers restoring only.
 */
class BackupDataActivity : BaseActivity() {

    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires. A null uri means the picker was dismissed, and then nothing happens.
     */
    private val createBackup = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) lifecycleScope.launch { backUp(uri) }
    }

    private val openBackup = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) lifecycleScope.launch { restore(uri) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup_data)
        // The string is only the file name the picker suggests; the user may change it.
        findViewById<android.view.View>(R.id.backup_button)!!.setOnClickListener { createBackup.launch("workouts-backup.json") }
        // MODE is read as the serializable extra that start puts in; any other value, or no extra
        // at all, shows both buttons.
        if (intent.getSerializableExtra("MODE") == BackupDataMode.RESTORE) findViewById<android.view.View>(R.id.backup_button)!!.visibility = android.view.View.GONE
        findViewById<android.view.View>(R.id.restore_button)!!.setOnClickListener { openBackup.launch(arrayOf("application/json")) }
    }

    /**
     * The user's own records (the seed's schedules and exercises, custom false, stay out; the other
     * records they link to go along) and the settings screen's values.
     */
    private class Backup(
        val sessions: List<WorkoutSession>, val schedules: List<Schedule>, val exercises: List<Exercise>,
        val exerciseNotes: List<ExerciseNotes>, val exercisePreferences: List<ExercisePreferences>,
        val measurements: List<Measurement>, val measurementLogs: List<MeasurementLog>,
        val coachAssessments: List<CoachAssessment>, val reminders: List<Reminder>,
        val userPreferences: UserPreferences, val settings: Map<String, Any?>,
    ) {
        /** Gson leaves what a file lacks null: a JSON file without every part is no backup. */
        fun isComplete() = listOf<Any?>(sessions, schedules, exercises, exerciseNotes, exercisePreferences, measurements,
            measurementLogs, coachAssessments, reminders, userPreferences, settings).none { it == null }
    }

    private suspend fun backUp(uri: android.net.Uri) {
        // The reading happens on the caller's thread inside use, which closes the Realm
        // afterwards. copyFromRealm gives detached copies that can still be read and serialized
        // after that close.
        val backup = Realm.getDefaultInstance().use { realm ->
            fun <T : RealmModel> rows(type: Class<T>, custom: Boolean = false) =
                realm.copyFromRealm(realm.where(type).run { if (custom) equalTo("custom", true) else this }.findAll())
            // Only schedules and exercises are filtered on custom; every other type is taken
            // whole. The single UserPreferences row must exist, or the !! throws and no file is
            // written. The settings map keeps only the keys listed in SETTINGS.
            Backup(rows(WorkoutSession::class.java), rows(Schedule::class.java, true), rows(Exercise::class.java, true),
                rows(ExerciseNotes::class.java), rows(ExercisePreferences::class.java), rows(Measurement::class.java),
                rows(MeasurementLog::class.java), rows(CoachAssessment::class.java), rows(Reminder::class.java),
                realm.copyFromRealm(realm.where(UserPreferences::class.java).findFirst()!!),
                Injection.provideSharedPreferences(this).all.filterKeys { it in SETTINGS })
        }
        // Any failure while writing, including a null stream from the resolver, becomes false and
        // a failure toast rather than a crash.
        val written = withContext(Dispatchers.IO) {
            runCatching {
                contentResolver.openOutputStream(uri)!!.bufferedWriter().use { it.write(Gson().toJson(backup)) }
            }.isSuccess
        }
        Toast.makeText(this, if (written) R.string.data_backed_up else R.string.backup_failed, Toast.LENGTH_SHORT).show()
    }

    /** Records replace the stored ones of the same id; the preferences record keeps this store's id. */
    private suspend fun restore(uri: android.net.Uri) {
        // A file that cannot be opened or parsed, or that parses with any part missing, ends up
        // null and takes the failure path below.
        val backup: Backup? = withContext(Dispatchers.IO) {
            runCatching {
                contentResolver.openInputStream(uri)!!.bufferedReader().use { Gson().fromJson(it, Backup::class.java) }
            }.getOrNull()?.takeIf { it.isComplete() }
        }
        if (backup == null) {
            Toast.makeText(this, R.string.restore_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // Runs on the main thread in a single transaction, so an exception inside it cancels the
        // transaction and leaves the stored data as it was.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // copyToRealmOrUpdate matches on the primary id. Records with a matching id are
                // overwritten and new ones are added, while stored records absent from the backup
                // stay untouched.
                listOf(backup.sessions, backup.schedules, backup.exercises, backup.exerciseNotes, backup.exercisePreferences,
                    backup.measurements, backup.measurementLogs, backup.coachAssessments, backup.reminders).forEach { rows -> it.copyToRealmOrUpdate(rows) }
                // Taking the stored row's id makes the copy overwrite the one preferences record
                // instead of adding a second one. With no stored record, the !! throws and the
                // whole transaction is cancelled.
                backup.userPreferences.id = it.where(UserPreferences::class.java).findFirst()!!.id
                it.copyToRealmOrUpdate(backup.userPreferences)
            }
        }
        // Storing the rows never calls setReminder, so after the commit each enabled reminder from
        // the backup is passed to it once; disabled ones are skipped.
        backup.reminders.filter { it.isEnabled }.forEach(ReminderManagerImpl(applicationContext)::setReminder)
        Injection.provideSharedPreferences(this).edit().apply {
            // Booleans go back as booleans, and every other value goes back as its string form.
            // apply writes the finished edit in the background.
            backup.settings.forEach { (key, value) -> if (value is Boolean) putBoolean(key, value) else putString(key, value.toString()) }
        }.apply()
        Toast.makeText(this, R.string.data_restored, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** The settings screen's values kept in the SharedPreferences (units, sets, timer, ...). */
        private val SETTINGS = setOf("WEIGHT_UNIT", "DISTANCE_UNIT", "SIZE_UNIT", "FIRST_DAY_OF_WEEK", "DEFAULT_SETS",
            "WEIGHT_INCREMENT", "KEEP_SCREEN_ON", "REST_TIMER_VIBRATE_ENABLED", "REST_TIMER_SOUND_ENABLED")

        @JvmStatic
        fun start(context: Context, mode: BackupDataMode) {
            context.startActivity(Intent(context, BackupDataActivity::class.java).putExtra("MODE", mode))
        }
    }
}
