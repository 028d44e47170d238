/*
 * Formats durations and timestamps into display strings and computes day and week boundaries with
 * Calendar in the default time zone. Duration formatters split milliseconds with TimeUnit, which
 * truncates, so partial seconds are dropped. Locale-aware date formats go through
 * getBestDateTimePattern, which turns a skeleton into the locale's preferred pattern where the API
 * allows and otherwise uses the skeleton itself as the pattern. formatTimestamp tries relative
 * labels first and falls back to the dated formats.
 */
package com.ralnevik.workoutapp.util;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static android.os.Build.VERSION.SDK_INT;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

//Do not import any of these: android.text.format.DateUtils, android.text.format.Format, java.text.DateFormat
//Use android.text.format.DateFormat or java.text.SimpleDateFormat instead
@SuppressWarnings("WeakerAccess")
public class DateUtil {

    @NonNull
    public static String formatTimerDuration(long startTime, long endTime){
        long durationMillis = endTime - startTime;
        return formatTimerDuration(durationMillis);
    }

    /**
     * Under an hour this gives zero-padded MM:SS, e.g. 125000 ms gives 02:05; from one hour on it
     * gives H:MM:SS, e.g. 3725000 ms gives 1:02:05. Seconds are total seconds minus whole minutes,
     * and minutes are total minutes minus whole hours.
     */
    @NonNull
    public static String formatTimerDuration(long durationMillis){
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        if(timeUnit.toHours(durationMillis) == 0) {
            return String.format(Locale.US,"%02d:%02d",
                    timeUnit.toMinutes(durationMillis),
                    timeUnit.toSeconds(durationMillis) - MINUTES.toSeconds(timeUnit.toMinutes(durationMillis)));
        } else {
            return String.format(Locale.US, "%d:%02d:%02d",
                    timeUnit.toHours(durationMillis),
                    timeUnit.toMinutes(durationMillis) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(durationMillis)),
                    timeUnit.toSeconds(durationMillis) - MINUTES.toSeconds(timeUnit.toMinutes(durationMillis)));
        }
    }

    /**
     * Same split as formatTimerDuration, but minutes are not padded below an hour, so 125000 ms
     * gives 2:05.
     */
    @NonNull
    public static String formatDuration(long durationMillis){
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        if(timeUnit.toHours(durationMillis) == 0){
            return String.format(Locale.US,"%d:%02d",
                    timeUnit.toMinutes(durationMillis),
                    timeUnit.toSeconds(durationMillis) - MINUTES.toSeconds(timeUnit.toMinutes(durationMillis)));
        } else {
            return String.format(Locale.US,"%d:%02d:%02d",
                    timeUnit.toHours(durationMillis),
                    timeUnit.toMinutes(durationMillis) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(durationMillis)),
                    timeUnit.toSeconds(durationMillis) - MINUTES.toSeconds(timeUnit.toMinutes(durationMillis)));
        }
    }

    /**
     * Always three padded fields, so 125000 ms gives 00:02:05; hours of 100 or more just widen the
     * first field.
     */
    @NonNull
    public static String formatFullDuration(long durationMillis){
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return String.format(Locale.US,"%02d:%02d:%02d",
                timeUnit.toHours(durationMillis),
                timeUnit.toMinutes(durationMillis) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(durationMillis)),
                timeUnit.toSeconds(durationMillis) - MINUTES.toSeconds(timeUnit.toMinutes(durationMillis)));
    }

    @NonNull
    public static String formatStopwatchDuration(long startTime, long endTime){
        long durationMillis = endTime - startTime;

        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Under one minute only bare seconds are shown, e.g. 42000 ms gives 42; otherwise
        // formatDuration's form is used, e.g. 2:05.
        if((timeUnit.toHours(durationMillis) == 0) &&
                (timeUnit.toMinutes(durationMillis) == 0)) {
            return String.format(Locale.US,"%d", timeUnit.toSeconds(durationMillis));
        }

        return formatDuration(durationMillis);
    }

    /**
     * Sums the parts as milliseconds: 1 h, 2 min, 3 s gives 3723000.
     */
    public static long convertToTimestamp(int hours, int minutes, int seconds) {
        return HOURS.toMillis(hours) + MINUTES.toMillis(minutes) + SECONDS.toMillis(seconds);
    }

    /**
     * Today gives the today label plus clock time, and yesterday gives only the yesterday label.
     * Other days this year give weekday, month and day, and other years give the full standard
     * date.
     */
    @NonNull
    public static String formatTimestamp(long timestamp, Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        Calendar now = Calendar.getInstance();

        //Today, check time
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
			return context.getResources().getString(R.string.today) +
					" · " + DateUtil.formatTimestampToTime(calendar.getTimeInMillis(), context);
        }

        Calendar yesterday = Calendar.getInstance();
        // Subtracting a day also rolls the year, so on January 1 yesterday is December 31 of the
        // prior year and the year check still matches.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        //Yesterday
        if (yesterday.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                yesterday.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getResources().getString(R.string.yesterday);
        }

        //Same year
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            SimpleDateFormat format = new SimpleDateFormat(getBestDateTimePattern(Locale.getDefault(), "EEEE, MMMM d"));
            return format.format(calendar.getTime());
        } else {
            return formatTimestampToStandardDate(calendar.getTimeInMillis());
        }
    }

    @NonNull
    public static String formatTimestampToStandardDate(long timestamp){
        SimpleDateFormat format = new SimpleDateFormat(getBestDateTimePattern(Locale.getDefault(), "MMMM d, yyyy"));

        return format.format(new Date(timestamp));
    }

    @NonNull
    public static String formatTimestampToShortDate(long timestamp){
        SimpleDateFormat format = new SimpleDateFormat(getBestDateTimePattern(Locale.getDefault(), "MMM d"));

        return format.format(new Date(timestamp));
    }

    @NonNull
    public static String formatTimestampToLongDate(long timestamp){
        SimpleDateFormat format = new SimpleDateFormat(getBestDateTimePattern(Locale.getDefault(), "EEE, MMM d yyyy"));

        return format.format(new Date(timestamp));
    }

    /**
     * Follows the device's 12- or 24-hour setting through the context.
     */
    @NonNull
    public static String formatTimestampToTime(long timestamp, Context context){
        return android.text.format.DateFormat.getTimeFormat(context).format(new Date(timestamp));
    }

    /**
     * Locale.US keeps ASCII digits regardless of the device locale.
     */
    @NonNull
    public static String formatTimestampToDateAndTime(long timestamp){
        // fixed-width date and time format that sorts correctly as text
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        return format.format(new Date(timestamp));
    }

    @NonNull
    public static String formatTimestampToMonth(long timestamp){
        SimpleDateFormat format = new SimpleDateFormat(getBestDateTimePattern(Locale.getDefault(), "MMM"));

        return format.format(new Date(timestamp));
    }

    /**
     * Builds a "start - end" label for the seven-day week holding timestamp; e.g. with a Monday
     * start, a Wednesday gives its Monday through the following Sunday.
     */
    @NonNull
    public static String formatTimestampToWeek(long timestamp, DayOfWeek startOfWeek){
        Format format = new SimpleDateFormat(getBestDateTimePattern(Locale.getDefault(), "MMM d"));

        Calendar startOfWeekCal = Calendar.getInstance();
        startOfWeekCal.setTimeInMillis(timestamp);
        // startOfWeek.getValue() serves both as Calendar's first day of week and as the
        // DAY_OF_WEEK set below, so it must be a Calendar day constant, SUNDAY 1 to SATURDAY 7.
        startOfWeekCal.setFirstDayOfWeek(startOfWeek.getValue());
        // The get() calls make Calendar recompute its fields under the new first day of week
        // before the date is re-set, so the DAY_OF_WEEK set next moves within that week.
        startOfWeekCal.set(startOfWeekCal.get(Calendar.YEAR),
                startOfWeekCal.get(Calendar.MONTH),
                startOfWeekCal.get(Calendar.DAY_OF_MONTH));
        startOfWeekCal.set(Calendar.DAY_OF_WEEK, startOfWeek.getValue());

        Calendar endOfWeekCal = Calendar.getInstance();
        endOfWeekCal.setTimeInMillis(startOfWeekCal.getTimeInMillis());
        // The end is six days after the start and keeps the start's time of day.
        endOfWeekCal.add(Calendar.DAY_OF_YEAR, 6);

        Calendar now = Calendar.getInstance();

        StringBuilder stringBuilder = new StringBuilder();
        // The year is added to both dates when either end falls outside the current year, as with
        // a week spanning New Year.
        if(startOfWeekCal.get(Calendar.YEAR) != now.get(Calendar.YEAR) ||
                endOfWeekCal.get(Calendar.YEAR) != now.get(Calendar.YEAR)){
            format = new SimpleDateFormat(getBestDateTimePattern(Locale.getDefault(), "MMM d, yyyy"));
        }
        return stringBuilder.append(format.format(new Date(startOfWeekCal.getTimeInMillis())))
                .append(" - ")
                .append(format.format(new Date(endOfWeekCal.getTimeInMillis())))
                .toString();
    }

    @NonNull
    public static String formatTimestampToMonthAndYear(long timestamp){
        SimpleDateFormat format = new SimpleDateFormat(getBestDateTimePattern(Locale.getDefault(), "MMMM yyyy"));

        return format.format(new Date(timestamp));
    }

    @NonNull
    public static String formatTimestampToYear(long timestamp){
        SimpleDateFormat format = new SimpleDateFormat(getBestDateTimePattern(Locale.getDefault(), "yyyy"));

        return format.format(new Date(timestamp));
    }

    /**
     * getBestDateTimePattern arrived in API 18 (JELLY_BEAN_MR2); below that, the skeleton's
     * letters are used directly as the pattern in the default locale.
     */
    @NonNull
    private static String getBestDateTimePattern(Locale locale, String skeleton){
        return SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                DateFormat.getBestDateTimePattern(locale, skeleton) : skeleton;
    }

    /**
     * Returns midnight at the start of the timestamp's day in the default time zone.
     */
    @NonNull
    public static Date truncate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        return calendar.getTime();
    }

    /**
     * Returns the millisecond of midnight on dayOfWeek in the week holding timestamp, with that
     * day as the week's first; dayOfWeek is a Calendar constant. As in formatTimestampToWeek, the
     * get() calls re-read the fields under the new first day before DAY_OF_WEEK is set.
     */
    public static long truncate(long timestamp, int dayOfWeek){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.setFirstDayOfWeek(dayOfWeek);

        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);

        return calendar.getTimeInMillis();
    }

    /**
     * Returns the last millisecond of the timestamp's day, 23:59:59.999, so together with truncate
     * it bounds a whole day inclusively.
     */
    @NonNull
    public static Date endOfDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        calendar.set(Calendar.MILLISECOND, 999);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.HOUR_OF_DAY, 23);

        return calendar.getTime();
    }

}
