/*
 * Robolectric test that exports stored sessions to CSV from the settings screen. It stores two
 * finished sessions and logs a third, opens ExportDataActivity with the intent the settings click
 * returns, and clicks export. The document-creation request is answered with a temp file Uri whose
 * output stream has been registered on the shadow content resolver. The activity therefore writes
 * to a real file, which is read back line by line.
 */
package com.ralnevik.workoutapp.exportdata

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.dashboard.StatisticsTest
import com.ralnevik.workoutapp.settings.FinishedSessions
import com.ralnevik.workoutapp.settings.SettingsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** J35: export from settings writes the finished sessions as CSV to the file the user picks. */
@RunWith(RobolectricTestRunner::class)
class ExportDataTest {

    @Test
    fun exportingTwoSessionsGivesACsvWithBoth() {
        FinishedSessions.add("s1", "Push day", 1_700_000_000_000L, 45)
        FinishedSessions.add("s2", "Pull, legs", 1_700_100_000_000L, 50)
        // Two completed sets and one left undone: only the completed ones are written.
        StatisticsTest.logSession("s3", 1_700_200_000_000L, "Barbell Bench Press", 2)
        val settings = SettingsTest.openSettings()
        // The click returns the intent it started, and the !! makes the test fail if the
        // EXPORT_DATA entry started nothing.
        val intent = SettingsTest.click(settings, "EXPORT_DATA")!!
        val export = Robolectric.buildActivity(ExportDataActivity::class.java, intent).setup().get()

        export.findViewById<View>(R.id.export_button)!!.performClick()
        val picker = shadowOf(export).nextStartedActivity
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        assertEquals("text/csv", picker.type)
        val file = File.createTempFile("workouts", ".csv")
        val uri = Uri.fromFile(file)
        // The shadow resolver hands this stream to the activity when it opens the Uri, so the CSV
        // lands in the temp file.
        shadowOf(export.contentResolver).registerOutputStream(uri, FileOutputStream(file))
        // Delivering RESULT_OK with the Uri is what starts the write, and the activity finishes
        // when it is done.
        shadowOf(export).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))

        val lines = file.readLines()
        // One header line plus four data lines. The "Pull, legs" check below shows that quoting
        // keeps the comma inside one field.
        assertEquals(5, lines.size)
        assertTrue(lines[0].startsWith("\"Date\",\"Workout\""))
        assertTrue(lines[1], lines[1].contains("\"Push day\""))
        assertTrue(lines[2], lines[2].contains("\"Pull, legs\""))
        assertTrue(export.isFinishing)
    }
}
