/*
 * Central date helper for the app's screens and statistics. Formatting either delegates to
 * DateUtil or builds a locale-ordered pattern from a skeleton. Period helpers turn a time and a
 * DateInterval into the start, end, previous or next span. All of them use Calendar in the default
 * time zone, so day and month steps follow local midnight across daylight-saving changes.
 * startOfPeriod feeds endOfPeriod, and both rely on startOfDay and getStartOfWeek.
 */
package unnamed

import android.content.Context
import android.text.format.DateFormat
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.settings.DayOfWeek
import com.ralnevik.workoutapp.util.DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates, times, durations and statistics periods as the app shows and queries them, in the
 * device's time zone and locale. The older util.DateUtil holds the patterns several of these share.
 */
object DateFormatter {

    /** Midnight at the start of the day that holds this time. */
    @JvmStatic
    fun startOfDay(time: Long): Date = DateUtil.truncate(time)

    /** The last millisecond of the day that holds this time. */
    @JvmStatic
    fun endOfDay(time: Long): Date = DateUtil.endOfDay(time)

    /** The day a session counts for: midnight at the start of its day. */
    @JvmStatic
    fun toDate(time: Long): Date = startOfDay(time)

    /**
     * Midnight at the start of the week that holds this time, for weeks that begin on
     * firstDayOfWeek (a Calendar day, e.g. Calendar.MONDAY).
     */
    @JvmStatic
    fun getStartOfWeek(time: Long, firstDayOfWeek: Int): Long {
        // Calendar steps by days instead of subtracting milliseconds, so the result stays at local
        // midnight across a daylight-saving shift.
        val calendar = Calendar.getInstance()
        calendar.time = startOfDay(time)
        // The +7 keeps the left side non-negative, because Kotlin's % keeps the sign. Wednesday
        // (4) with a Monday (2) start gives 2 days back. Sunday (1) gives (1-2+7)%7 = 6 days back
        // to the Monday before.
        val daysIntoWeek = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        calendar.add(Calendar.DAY_OF_MONTH, -daysIntoWeek)
        return calendar.timeInMillis
    }

    /** Hours, minutes and seconds as milliseconds; 1, 2, 3 gives 3723000. */
    @JvmStatic
    fun hmsToMillis(hours: Int, minutes: Int, seconds: Int): Long =
        DateUtil.convertToTimestamp(hours, minutes, seconds)

    /** A duration as m:ss, or h:mm:ss from one hour on. */
    @JvmStatic
    fun formatDuration(durationMillis: Long): String = DateUtil.formatDuration(durationMillis)

    /**
     * The time from start to end; under a minute it shows whole seconds alone unless
     * alwaysShowMinutes is set.
     */
    @JvmStatic
    fun formatDuration(start: Long, end: Long, alwaysShowMinutes: Boolean): String =
        if (alwaysShowMinutes) formatDuration(end - start) else DateUtil.formatStopwatchDuration(start, end)

    /** A full date, e.g. "March 5, 2024". */
    @JvmStatic
    fun formatDate(time: Long): String = DateUtil.formatTimestampToStandardDate(time)

    /** A short date, "Mar 5", with the year added when showYear is set. */
    @JvmStatic
    fun formatDate(time: Long, showYear: Boolean): String =
        pattern(if (showYear) "MMM d, yyyy" else "MMM d", time)

    /** "Today · 14:30", "Yesterday", the weekday and date within this year, else the full date. */
    @JvmStatic
    fun formatDate(time: Long, context: Context): String = DateUtil.formatTimestamp(time, context)

    /** "Today", "Yesterday", else the short date, with the year when it is not this year's. */
    @JvmStatic
    fun formatRelativeDate(time: Long, context: Context): String {
        // Comparing start-of-day millis makes any two times on the same local day match.
        val day = startOfDay(time).time
        val today = startOfDay(System.currentTimeMillis()).time
        // Yesterday is taken by stepping the calendar back one day rather than subtracting 24
        // hours. On a daylight-saving day that is 23 or 25 hours.
        val yesterday = Calendar.getInstance().apply { timeInMillis = today; add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis
        // when matches day against the values of today and yesterday. Any other day falls to the
        // short date, with the year added outside the current year.
        return when (day) {
            today -> context.getString(R.string.today)
            yesterday -> context.getString(R.string.yesterday)
            else -> formatDate(time, !isThisYear(time))
        }
    }

    /** The date with weekday and year, e.g. "Tue, Mar 5 2024". */
    @JvmStatic
    fun format(time: Long): String = DateUtil.formatTimestampToLongDate(time)

    /** The full date with its year, e.g. "March 5, 2024". */
    @JvmStatic
    fun formatDateYear(time: Long): String = DateUtil.formatTimestampToStandardDate(time)

    /** The time of day in the device's 12- or 24-hour setting. */
    @JvmStatic
    fun formatTime(time: Long, context: Context): String = DateUtil.formatTimestampToTime(time, context)

    /** "Mar 5". */
    @JvmStatic
    fun formatDayMonth(time: Long): String = DateUtil.formatTimestampToShortDate(time)

    /** A chart axis label: "Mar 5". */
    @JvmStatic
    fun formatAxisDate(time: Long): String = formatDayMonth(time)

    /** "Mar". */
    @JvmStatic
    fun formatMonthShort(time: Long): String = DateUtil.formatTimestampToMonth(time)

    /** "March 2024". */
    @JvmStatic
    fun formatMonth(time: Long): String = DateUtil.formatTimestampToMonthAndYear(time)

    /** "2024". */
    @JvmStatic
    fun formatYear(time: Long): String = DateUtil.formatTimestampToYear(time)

    /** The week holding this time, first to last day: "Mar 4 - Mar 10". */
    @JvmStatic
    fun formatWeek(time: Long, firstDayOfWeek: DayOfWeek): String =
        DateUtil.formatTimestampToWeek(time, firstDayOfWeek)

    /** "Jan 5 - Mar 4", with the year on both ends when either is not in this year. */
    @JvmStatic
    fun formatRange(start: Long, end: Long): String {
        // One skeleton is used for both ends. A range from Dec 30 last year to Jan 5 shows the
        // year on both dates.
        val skeleton = if (isThisYear(start) && isThisYear(end)) "MMM d" else "MMM d, yyyy"
        return pattern(skeleton, start) + " - " + pattern(skeleton, end)
    }

    /** The span a statistics value covers: the month, the year, the days, or "All". */
    @JvmStatic
    fun formatDateRange(context: Context, dateInterval: DateInterval, start: Long, end: Long): String =
        when (dateInterval) {
            // MONTH and YEAR label only the start time. WEEK and NINETY_DAYS show the start-to-end
            // range, and ALL shows a fixed string.
            DateInterval.MONTH -> formatMonth(start)
            DateInterval.YEAR -> formatYear(start)
            DateInterval.ALL -> context.getString(R.string.all)
            else -> formatRange(start, end)
        }

    /** A time one period before this one (ALL has no other period). */
    @JvmStatic
    fun previousPeriod(timestamp: Long, dateInterval: DateInterval): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        when (dateInterval) {
            DateInterval.WEEK -> calendar.add(Calendar.DAY_OF_MONTH, -7)
            // Calendar clamps to the month's length, so Mar 31 minus a month gives Feb 28, or Feb
            // 29 in a leap year.
            DateInterval.MONTH -> calendar.add(Calendar.MONTH, -1)
            DateInterval.YEAR -> calendar.add(Calendar.YEAR, -1)
            DateInterval.NINETY_DAYS -> calendar.add(Calendar.DAY_OF_MONTH, -90)
            // ALL leaves the time unchanged, so paging through ALL stays in place.
            DateInterval.ALL -> {}
        }
        return calendar.timeInMillis
    }

    /** A time one period after this one (ALL has no other period). */
    @JvmStatic
    fun nextPeriod(timestamp: Long, dateInterval: DateInterval): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        when (dateInterval) {
            DateInterval.WEEK -> calendar.add(Calendar.DAY_OF_MONTH, 7)
            DateInterval.MONTH -> calendar.add(Calendar.MONTH, 1)
            DateInterval.YEAR -> calendar.add(Calendar.YEAR, 1)
            DateInterval.NINETY_DAYS -> calendar.add(Calendar.DAY_OF_MONTH, 90)
            DateInterval.ALL -> {}
        }
        return calendar.timeInMillis
    }

    /**
     * Midnight at the start of the period holding this time: its week, month or year; for
     * NINETY_DAYS the 90 days ending with this day; for ALL the epoch.
     */
    @JvmStatic
    fun startOfPeriod(timestamp: Long, dateInterval: DateInterval, firstDayOfWeek: DayOfWeek): Long {
        val calendar = Calendar.getInstance()
        calendar.time = startOfDay(timestamp)
        when (dateInterval) {
            // WEEK returns early with getStartOfWeek and never uses the calendar set up above.
            DateInterval.WEEK -> return getStartOfWeek(timestamp, firstDayOfWeek.value)
            DateInterval.MONTH -> calendar.set(Calendar.DAY_OF_MONTH, 1)
            DateInterval.YEAR -> calendar.set(Calendar.DAY_OF_YEAR, 1)
            // Going back 89 days from this day's midnight covers 90 days in all, this day
            // included.
            DateInterval.NINETY_DAYS -> calendar.add(Calendar.DAY_OF_MONTH, -89)
            // The epoch stands as the start of all time.
            DateInterval.ALL -> return 0L
        }
        return calendar.timeInMillis
    }

    /** The last millisecond of the period holding this time (for NINETY_DAYS and ALL, of this day). */
    @JvmStatic
    fun endOfPeriod(timestamp: Long, dateInterval: DateInterval, firstDayOfWeek: DayOfWeek): Long {
        val calendar = Calendar.getInstance()
        // The end is found from the period's start: add one period, then step back one
        // millisecond. Feb 10 2024 as MONTH gives Feb 1, then Mar 1, then Feb 29 23:59:59.999.
        calendar.timeInMillis = startOfPeriod(timestamp, dateInterval, firstDayOfWeek)
        when (dateInterval) {
            DateInterval.WEEK -> calendar.add(Calendar.DAY_OF_MONTH, 7)
            DateInterval.MONTH -> calendar.add(Calendar.MONTH, 1)
            DateInterval.YEAR -> calendar.add(Calendar.YEAR, 1)
            // These two span up to the given day, so their end is that day's last millisecond.
            DateInterval.NINETY_DAYS, DateInterval.ALL -> return endOfDay(timestamp).time
        }
        return calendar.timeInMillis - 1
    }

    private fun isThisYear(time: Long): Boolean {
        val calendar = Calendar.getInstance()
        // The current year has to be read before the calendar is moved to the given time.
        val year = calendar.get(Calendar.YEAR)
        calendar.timeInMillis = time
        return calendar.get(Calendar.YEAR) == year
    }

    /**
     * getBestDateTimePattern reorders the skeleton for the locale, such as day before month where
     * that is usual. A fresh SimpleDateFormat per call means no formatter is shared between
     * threads.
     */
    private fun pattern(skeleton: String, time: Long): String =
        SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton), Locale.getDefault())
            .format(Date(time))
}
