package com.ralnevik.workoutapp.stopwatch

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** J19: the stopwatch counts, keeps its time across a pause and resets, on a scheduler clock the test moves. */
@RunWith(RobolectricTestRunner::class)
class StopwatchTest {

    private val clock = TestScheduler()

    @After
    fun realSchedulers() = RxJavaPlugins.reset()

    @Test
    fun countsPausesResumesAndResets() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val stopwatch = StopwatchFragment.newInstance()
        stopwatch.show(main.supportFragmentManager, "STOPWATCH")
        shadowOf(Looper.getMainLooper()).idle()
        val view = stopwatch.requireView()
        val time = view.findViewById<TextView>(R.id.time_text_view)!!
        val start = view.findViewById<View>(R.id.start_button)!!
        val reset = view.findViewById<View>(R.id.reset_button)!!
        fun advance(seconds: Long) {
            clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
        }

        start.performClick()
        advance(65)
        assertEquals("1:05", time.text.toString())
        assertEquals(View.VISIBLE, reset.visibility)

        start.performClick()
        advance(30)
        assertEquals("1:05", time.text.toString())

        start.performClick()
        advance(10)
        assertEquals("1:15", time.text.toString())

        reset.performClick()
        advance(5)
        assertEquals("0", time.text.toString())
        assertEquals(View.GONE, reset.visibility)
    }
}
