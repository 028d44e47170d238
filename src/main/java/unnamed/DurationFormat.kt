/*
 * Gives Java callers static entry points, through JvmStatic, to the DateUtil timer format;
 * formatDurationBetween does the same as format(start, end).
 */
package unnamed

import com.ralnevik.workoutapp.util.DateUtil

/**
 * Clock-style durations for running sessions and timers: mm:ss, or h:mm:ss from one hour on
 * (util.DateUtil's timer format).
 */
object DurationFormat {

    @JvmStatic
    fun format(durationMillis: Long): String = DateUtil.formatTimerDuration(durationMillis)

    @JvmStatic
    fun format(start: Long, end: Long): String = DateUtil.formatTimerDuration(start, end)

    @JvmStatic
    fun formatDurationBetween(start: Long, end: Long): String = format(start, end)
}
