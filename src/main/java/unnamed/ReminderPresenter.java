/*
 * Presenter for reminders that registers itself with its view when constructed, stores a reminder
 * flag in settings, and reschedules every enabled reminder from the default Realm. openRealm must
 * run before rescheduleEnabledReminders or closeRealm, because both use the realm field that only
 * openRealm sets.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Reminder;

public class ReminderPresenter implements RemindersPresenterContract {
    public final ReminderView view;
    public final SettingsRepository settings;
    public final ReminderScheduler reminderScheduler;
    public io.realm.Realm realm;

    public ReminderPresenter(final ReminderView view, final SettingsRepository settings,
	final ReminderScheduler reminderScheduler) {
        this.view = view;
		this.view.setPresenter(this);
        this.settings = settings;
        this.reminderScheduler = reminderScheduler;
    }

    @Override
	public void openRealm() {
		realm = io.realm.Realm.getDefaultInstance();
	}

	@Override
	public void closeRealm() {
		realm.close();
	}

    @Override
	public void saveReminderFlag() {
		settings.setReminderFlag(true);
	}

	@Override
	public void rescheduleEnabledReminders() {
		// Selects Reminder rows whose enabled field is true and hands each one to the scheduler
		// while the realm is open.
		var reminders = realm.where(Reminder.class)
			.equalTo("enabled", Boolean.TRUE)
			.findAll();
		for (Reminder reminder : reminders) {
			reminderScheduler.schedule(reminder);
		}
	}
}
