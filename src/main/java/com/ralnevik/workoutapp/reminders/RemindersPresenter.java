/*
 * Mediates between the reminders screen and Realm storage, and keeps the system alarms in step
 * through ReminderManager. subscribe must run before the other methods, because it opens the Realm
 * that each of them uses, and unsubscribe closes it. Every change to a reminder happens inside a
 * Realm write transaction, and the alarm is set or cancelled within that same transaction.
 * loadReminders must precede addReminder, which reads the loaded list.
 */
package com.ralnevik.workoutapp.reminders;

import com.ralnevik.workoutapp.common.data.local.model.Reminder;
import com.ralnevik.workoutapp.common.domain.model.ReminderType;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import io.realm.Realm;

import java.util.List;
import java.util.UUID;

public class RemindersPresenter implements RemindersContract$Presenter {

    private final RemindersContract$View remindersView;
    private final ReminderManager reminderManager;
    /**
     * This holds the RealmResults from loadReminders and is null until that call. addReminder uses
     * its size to decide whether to hide the empty view.
     */
    private List<Reminder> remindersList;
    private Realm realm;

    public RemindersPresenter(RemindersContract$View remindersView, ReminderManager reminderManager) {
        this.remindersView = remindersView;
        this.reminderManager = reminderManager;
        // The presenter registers itself on the view during construction, so the view can call
        // back at once.
        remindersView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void unsubscribe() {
        realm.close();
    }

    @Override
    public void loadReminders() {
        remindersList = realm.where(Reminder.class)
                .findAll();
        remindersView.updateView(remindersList);
    }

    @Override
    public void enableReminder(Reminder reminder, boolean value) {
        // Managed Realm objects can only be modified inside a write transaction, so the flag is
        // set here, not directly.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                reminder.setEnabled(value);

                if (value) {
                    reminderManager.setReminder(reminder);
                } else {
                    reminderManager.cancelReminder(reminder);
                }
            }
        });
    }

    /**
     * Setting a new time also schedules the alarm, if the reminder is enabled.
     */
    @Override
    public void updateReminderTime(TimeData timeData) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The hour and minute are written before setReminder reads the reminder.
                Reminder reminder = timeData.getReminder();
                reminder.setHourOfDay(timeData.getHourOfDay());
                reminder.setMinute(timeData.getMinute());

                if (reminder.isEnabled()) {
                    reminderManager.setReminder(reminder);
                }
            }
        });
    }

    @Override
    public void toggleDayOfWeek(Reminder reminder, DayOfWeek dayOfWeek) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the matching stored flag is inverted, and a day that matches no branch
                // changes nothing. No alarm is set or cancelled here.
                if (dayOfWeek == DayOfWeek.SUNDAY) {
                    reminder.setSunday(!reminder.isSunday());
                } else if (dayOfWeek == DayOfWeek.MONDAY) {
                    reminder.setMonday(!reminder.isMonday());
                } else if (dayOfWeek == DayOfWeek.TUESDAY) {
                    reminder.setTuesday(!reminder.isTuesday());
                } else if (dayOfWeek == DayOfWeek.WEDNESDAY) {
                    reminder.setWednesday(!reminder.isWednesday());
                } else if (dayOfWeek == DayOfWeek.THURSDAY) {
                    reminder.setThursday(!reminder.isThursday());
                } else if (dayOfWeek == DayOfWeek.FRIDAY) {
                    reminder.setFriday(!reminder.isFriday());
                } else if (dayOfWeek == DayOfWeek.SATURDAY) {
                    reminder.setSaturday(!reminder.isSaturday());
                }
            }
        });
    }

    @Override
    public void deleteReminder(Reminder reminder) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The alarm is cancelled first, because the intent is built from the reminder's
                // id, and a deleted Realm object can no longer be read.
                reminderManager.cancelReminder(reminder);
                reminder.deleteFromRealm();
            }
        });
    }

    @Override
    public void addReminder(ReminderType reminderType) {
        // When the list was empty, the placeholder is hidden before the new row is appended.
        if (remindersList.size() == 0) {
            remindersView.hideEmptyView();
        }

        if (reminderType == ReminderType.WEIGH_IN) {
            addWeighInReminder();
        } else if (reminderType == ReminderType.WORKOUT) {
            addWorkoutReminder();
        }
    }

    private void addWeighInReminder() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A random UUID string becomes the primary key. The same string also becomes the
                // intent action that identifies this reminder's alarm.
                Reminder reminder = realm.createObject(Reminder.class, UUID.randomUUID().toString());
                reminder.setType(ReminderType.WEIGH_IN);
                // The default is 07:00 on every day, enabled. If 07:00 has already passed,
                // setReminder pushes the first alarm to the next day.
                reminder.setHourOfDay(7);
                reminder.setMinute(0);
                reminder.setAllDaysOfWeek(true);
                reminder.setEnabled(true);

                reminderManager.setReminder(reminder);

                // The view is given the new managed object while the transaction is still open.
                remindersView.addReminder(reminder);
            }
        });
    }

    private void addWorkoutReminder() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Reminder reminder = realm.createObject(Reminder.class, UUID.randomUUID().toString());
                reminder.setType(ReminderType.WORKOUT);
                // The default is 20:00 on every day, enabled. Otherwise it follows the same steps
                // as the weigh-in reminder.
                reminder.setHourOfDay(20);
                reminder.setMinute(0);
                reminder.setAllDaysOfWeek(true);
                reminder.setEnabled(true);

                reminderManager.setReminder(reminder);

                remindersView.addReminder(reminder);
            }
        });
    }

}
