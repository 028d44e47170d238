package com.ralnevik.workoutapp.backupdata

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.settings.FinishedSessions
import com.ralnevik.workoutapp.settings.SettingsTest
import com.ralnevik.workoutapp.signin.SignInActivity
import com.ralnevik.workoutapp.workoutsession.SessionScreens
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** J35 backup and J38 sign-in, from their settings entries. */
@RunWith(RobolectricTestRunner::class)
class BackupAndSignInTest {

    private fun sessionNames() = Realm.getDefaultInstance().use { realm ->
        realm.where(WorkoutSession::class.java).findAll().map { it.name }
    }

    @Test
    fun aBackupRestoresTheWorkoutsItKept() {
        FinishedSessions.add("s1", "Push day", 1_700_000_000_000L, 45)
        val backup = Robolectric.buildActivity(BackupDataActivity::class.java,
            SettingsTest.click(SettingsTest.openSettings(), "BACKUP_AND_RESTORE")).setup().get()
        val file = File.createTempFile("backup", ".json")
        val uri = Uri.fromFile(file)

        backup.findViewById<View>(R.id.backup_button)!!.performClick()
        shadowOf(backup.contentResolver).registerOutputStream(uri, FileOutputStream(file))
        shadowOf(backup).receiveResult(shadowOf(backup).nextStartedActivity, Activity.RESULT_OK, Intent().setData(uri))
        SessionScreens.waitUntil { ShadowToast.getTextOfLatestToast() == backup.getString(R.string.data_backed_up) }

        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.where(WorkoutSession::class.java).findAll().deleteAllFromRealm() } }
        backup.findViewById<View>(R.id.restore_button)!!.performClick()
        shadowOf(backup.contentResolver).registerInputStream(uri, FileInputStream(file))
        shadowOf(backup).receiveResult(shadowOf(backup).nextStartedActivity, Activity.RESULT_OK, Intent().setData(uri))
        SessionScreens.waitUntil { ShadowToast.getTextOfLatestToast() == backup.getString(R.string.data_restored) }
        assertEquals(listOf("Push day"), sessionNames())
    }

    @Test
    fun signingInIsRefusedWithTheSignInError() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java,
            SettingsTest.click(SettingsTest.openSettings(), "SIGN_IN_WITH_GOOGLE")).setup().get()
        signIn.findViewById<View>(R.id.sign_in_button)!!.performClick()
        shadowOf(signIn).receiveResult(shadowOf(signIn).nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertEquals(signIn.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast())
    }
}
