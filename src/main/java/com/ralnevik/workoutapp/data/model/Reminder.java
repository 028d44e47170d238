/*
 * Realm-backed reminder holding an id, a ReminderType stored as its string form, a time of day as
 * hour and minute, one on/off flag per weekday and an enabled flag. The full constructor fills
 * every field through the realmSet$ accessors, the public getters and setters wrap those same
 * accessors, and getCalendar turns the stored hour and minute into a Calendar for today.
 * setAllDaysOfWeek switches all seven day flags in one call.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.ReminderType;

import io.realm.Q0_2;
import io.realm.e0_2;
import io.realm.internal.q_2;

import java.util.Calendar;

public class Reminder extends e0_2 implements Q0_2 {

    /**
     * Each constant spells the name of one field below.
     */
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String HOUR_OF_DAY = "hourOfDay";
    public static final String MINUTE = "minute";
    public static final String MONDAY = "monday";
    public static final String TUESDAY = "tuesday";
    public static final String WEDNESDAY = "wednesday";
    public static final String THURSDAY = "thursday";
    public static final String FRIDAY = "friday";
    public static final String SATURDAY = "saturday";
    public static final String SUNDAY = "sunday";
    public static final String ENABLED = "enabled";

    private String id;
    private String type;
    /**
     * Read by getCalendar as Calendar.HOUR_OF_DAY, so it is meant on the 24-hour clock, 0 to 23;
     * minute likewise goes into Calendar.MINUTE.
     */
    private int hourOfDay;
    private int minute;
    private boolean monday;
    private boolean tuesday;
    private boolean wednesday;
    private boolean thursday;
    private boolean friday;
    private boolean saturday;
    private boolean sunday;
    private boolean enabled;

    /**
     * Apart from the q_2 check, this constructor sets nothing, so id and type stay null, hour and
     * minute 0, and every flag false.
     */
    public Reminder() {
        if (this instanceof q_2) {
            ((q_2) this).a();
        }
    }

    /**
     * The type is stored as type.toString(), so a null ReminderType throws NullPointerException;
     * the hour and minute are stored as given, with no range check.
     */
    public Reminder(String id, ReminderType type, int hourOfDay, int minute, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday, boolean enabled) {
        if (this instanceof q_2) {
            ((q_2) this).a();
        }
        realmSet$id(id);
        realmSet$type(type.toString());
        realmSet$hourOfDay(hourOfDay);
        realmSet$minute(minute);
        realmSet$monday(monday);
        realmSet$tuesday(tuesday);
        realmSet$wednesday(wednesday);
        realmSet$thursday(thursday);
        realmSet$friday(friday);
        realmSet$saturday(saturday);
        realmSet$sunday(sunday);
        realmSet$enabled(enabled);
    }

    /**
     * Starts from Calendar.getInstance(), the current date and time in the default zone, and
     * overwrites only the time fields, so for in-range values the date stays today. For hourOfDay
     * 7 and minute 30 it yields today at 07:30:00.000, even when that moment has already passed.
     * The default Calendar is lenient, so an hourOfDay of 25 rolls over to 01:00 tomorrow.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, getHourOfDay());
        calendar.set(Calendar.MINUTE, getMinute());
        // Seconds and milliseconds are zeroed so two calls for the same reminder give equal times
        // instead of carrying the current clock's seconds.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public int getHourOfDay() {
        return realmGet$hourOfDay();
    }

    public String getId() {
        return realmGet$id();
    }

    public int getMinute() {
        return realmGet$minute();
    }

    /**
     * Converts the stored string back with ReminderType.convert; the result for a null or unknown
     * string depends on that method.
     */
    public ReminderType getType() {
        return ReminderType.convert(realmGet$type());
    }

    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public boolean isFriday() {
        return realmGet$friday();
    }

    public boolean isMonday() {
        return realmGet$monday();
    }

    public boolean isSaturday() {
        return realmGet$saturday();
    }

    public boolean isSunday() {
        return realmGet$sunday();
    }

    public boolean isThursday() {
        return realmGet$thursday();
    }

    public boolean isTuesday() {
        return realmGet$tuesday();
    }

    public boolean isWednesday() {
        return realmGet$wednesday();
    }

    /**
     * Goes through the public setters, Sunday first; the order has no effect since each flag is
     * set independently. It does not touch enabled.
     */
    public void setAllDaysOfWeek(boolean isOn) {
        setSunday(isOn);
        setMonday(isOn);
        setTuesday(isOn);
        setWednesday(isOn);
        setThursday(isOn);
        setFriday(isOn);
        setSaturday(isOn);
    }

    public void setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
    }

    public void setFriday(boolean friday) {
        realmSet$friday(friday);
    }

    public void setHourOfDay(int hourOfDay) {
        realmSet$hourOfDay(hourOfDay);
    }

    public void setMinute(int minute) {
        realmSet$minute(minute);
    }

    public void setMonday(boolean monday) {
        realmSet$monday(monday);
    }

    public void setSaturday(boolean saturday) {
        realmSet$saturday(saturday);
    }

    public void setSunday(boolean sunday) {
        realmSet$sunday(sunday);
    }

    public void setThursday(boolean thursday) {
        realmSet$thursday(thursday);
    }

    public void setTuesday(boolean tuesday) {
        realmSet$tuesday(tuesday);
    }

    /**
     * Stores type.toString(); a null type throws NullPointerException.
     */
    public void setType(ReminderType type) {
        realmSet$type(type.toString());
    }

    public void setWednesday(boolean wednesday) {
        realmSet$wednesday(wednesday);
    }

    /**
     * The realmGet$ and realmSet$ methods from here down are the only code that reads or writes
     * the fields directly; everything above goes through them.
     */
    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public boolean realmGet$friday() {
        return friday;
    }

    @Override
    public int realmGet$hourOfDay() {
        return hourOfDay;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$minute() {
        return minute;
    }

    @Override
    public boolean realmGet$monday() {
        return monday;
    }

    @Override
    public boolean realmGet$saturday() {
        return saturday;
    }

    @Override
    public boolean realmGet$sunday() {
        return sunday;
    }

    @Override
    public boolean realmGet$thursday() {
        return thursday;
    }

    @Override
    public boolean realmGet$tuesday() {
        return tuesday;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public boolean realmGet$wednesday() {
        return wednesday;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$friday(boolean friday) {
        this.friday = friday;
    }

    @Override
    public void realmSet$hourOfDay(int hourOfDay) {
        this.hourOfDay = hourOfDay;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$minute(int minute) {
        this.minute = minute;
    }

    @Override
    public void realmSet$monday(boolean monday) {
        this.monday = monday;
    }

    @Override
    public void realmSet$saturday(boolean saturday) {
        this.saturday = saturday;
    }

    @Override
    public void realmSet$sunday(boolean sunday) {
        this.sunday = sunday;
    }

    @Override
    public void realmSet$thursday(boolean thursday) {
        this.thursday = thursday;
    }

    @Override
    public void realmSet$tuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$wednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }
}
