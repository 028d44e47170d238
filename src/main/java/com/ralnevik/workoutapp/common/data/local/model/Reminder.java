/*
 * Stores a reminder as a Realm object: a type kept as text, a time of day as hour and minute, an
 * enabled flag, and one flag per weekday. The full constructor and the setters go through
 * realmSet$ and the getters through realmGet$, so overrides of those methods take effect.
 * getCalendar turns the stored hour and minute into a Calendar for the current day, and
 * setAllDaysOfWeek sets all seven weekday flags in one call.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.ReminderType;

import java.util.Calendar;

import unnamed.ReminderRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class Reminder extends RealmObject implements ReminderRealmProxyInterface {

  /**
   * These are the field names as stored, for use in Realm queries, with one constant per weekday
   * flag.
   */
  public static final String ID = "id";
  public static final String TYPE = "type";
  public static final String HOUR_OF_DAY = "hourOfDay";
  public static final String MINUTE = "minute";
  public static final String ENABLED = "enabled";
  public static final String MONDAY = "monday";
  public static final String TUESDAY = "tuesday";
  public static final String WEDNESDAY = "wednesday";
  public static final String THURSDAY = "thursday";
  public static final String FRIDAY = "friday";
  public static final String SATURDAY = "saturday";
  public static final String SUNDAY = "sunday";

  @PrimaryKey
  private String id;
  /**
   * Holds the ReminderType's toString() text, which getType maps back through
   * ReminderType.convert.
   */
  private String type;
  /**
   * getCalendar reads this as Calendar.HOUR_OF_DAY, so values 0 to 23 give a time on the current
   * day; no setter checks the range.
   */
  private int hourOfDay;
  private int minute;
  private boolean enabled;
  private boolean monday;
  private boolean tuesday;
  private boolean wednesday;
  private boolean thursday;
  private boolean friday;
  private boolean saturday;
  private boolean sunday;

  /**
   * For an object built with new, every weekday flag and enabled start false, hour and minute
   * start at 0, and id and type stay null until set.
   */
  public Reminder() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Each value is routed through realmSet$ rather than assigned directly, after the RealmObjectProxy step has
   * run.
   */
  public Reminder(String id, ReminderType type, int hourOfDay, int minute,
                  boolean monday, boolean tuesday, boolean wednesday, boolean thursday,
                  boolean friday, boolean saturday, boolean sunday, boolean enabled) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.realmSet$id(id);
    // A null type throws NullPointerException here, after the id has already been set.
    this.realmSet$type(type.toString());
    this.realmSet$hourOfDay(hourOfDay);
    this.realmSet$minute(minute);
    this.realmSet$monday(monday);
    this.realmSet$tuesday(tuesday);
    this.realmSet$wednesday(wednesday);
    this.realmSet$thursday(thursday);
    this.realmSet$friday(friday);
    this.realmSet$saturday(saturday);
    this.realmSet$sunday(sunday);
    // The parameter order is id, type, hour, minute, Monday through Sunday, then enabled, so
    // callers passing positional booleans must follow that weekday order.
    this.realmSet$enabled(enabled);
  }

  /**
   * Sets all seven weekday flags to the same value through the public setters, starting with
   * Sunday; no other field changes.
   */
  public void setAllDaysOfWeek(boolean checked) {
    setSunday(checked);
    setMonday(checked);
    setTuesday(checked);
    setWednesday(checked);
    setThursday(checked);
    setFriday(checked);
    setSaturday(checked);
  }

  public Calendar getCalendar() {
    // Calendar.getInstance() starts from the current date and time in the default time zone, so
    // only the time of day is replaced. For hourOfDay 7 and minute 30 the result is today at
    // 07:30:00.000, even if that moment has already passed.
    Calendar calendar = Calendar.getInstance();
    // Calendar is lenient by default, so an hour such as 25 rolls the result into the next day at
    // 01:00 rather than failing.
    calendar.set(Calendar.HOUR_OF_DAY, getHourOfDay());
    calendar.set(Calendar.MINUTE, getMinute());
    // Without these two lines, seconds and milliseconds would keep the values from the moment
    // getInstance() was called.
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

  public void setType(ReminderType type) {
    // A null type throws NullPointerException before anything is stored.
    realmSet$type(type.toString());
  }

  public void setWednesday(boolean wednesday) {
    realmSet$wednesday(wednesday);
  }
}
