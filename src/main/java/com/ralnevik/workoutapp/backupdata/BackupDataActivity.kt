package com.ralnevik.workoutapp.backupdata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackupDataMode
import unnamed.BaseActivity
import unnamed.Injection

/**
 * Backup and restore: keeps a copy of the logged workouts in a file the user picks (the system's
 * document pickers) and restores the workouts from such a file, e.g. on a new phone.
 */
class BackupDataActivity : BaseActivity() {

    private val createBackup = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) lifecycleScope.launch { backUp(uri) }
    }

    private val openBackup = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) lifecycleScope.launch { restore(uri) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup_data)
        findViewById<android.view.View>(R.id.backup_button)!!.setOnClickListener { createBackup.launch("workouts-backup.json") }
        findViewById<android.view.View>(R.id.restore_button)!!.setOnClickListener { openBackup.launch(arrayOf("application/json")) }
    }

    private suspend fun backUp(uri: android.net.Uri) {
        val sessions = Injection.provideWorkoutSessionRepository().getWorkoutSessionsSince(0L)
        val written = withContext(Dispatchers.IO) {
            runCatching {
                contentResolver.openOutputStream(uri)!!.bufferedWriter().use { it.write(Gson().toJson(sessions)) }
            }.isSuccess
        }
        Toast.makeText(this, if (written) R.string.data_backed_up else R.string.backup_failed, Toast.LENGTH_SHORT).show()
    }

    private suspend fun restore(uri: android.net.Uri) {
        val sessions: List<WorkoutSessionData>? = withContext(Dispatchers.IO) {
            runCatching {
                contentResolver.openInputStream(uri)!!.bufferedReader().use {
                    Gson().fromJson<List<WorkoutSessionData>>(it, object : TypeToken<List<WorkoutSessionData>>() {}.type)
                }
            }.getOrNull()
        }
        if (sessions == null) {
            Toast.makeText(this, R.string.restore_failed, Toast.LENGTH_SHORT).show()
            return
        }
        val repository = Injection.provideWorkoutSessionRepository()
        sessions.forEach { repository.saveSession(it) }
        Toast.makeText(this, R.string.data_restored, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, mode: BackupDataMode) {
            context.startActivity(Intent(context, BackupDataActivity::class.java).putExtra("MODE", mode))
        }
    }
}
