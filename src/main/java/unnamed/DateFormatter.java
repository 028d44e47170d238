package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar boundaries of days and weeks in the device's time zone.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** Midnight at the start of the day that holds this time. */
    public static Date startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Midnight at the start of the week that holds this time, for weeks that begin on
     * firstDayOfWeek (a Calendar day, e.g. Calendar.MONDAY).
     */
    public static long getStartOfWeek(long time, int firstDayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfDay(time));
        int daysIntoWeek = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysIntoWeek);
        return calendar.getTimeInMillis();
    }
}
