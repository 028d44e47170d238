/*
 * One call per reminder, and nothing is returned to the caller.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Reminder;

/**
 * Sets the daily alarm of a stored reminder.
 */
public interface ReminderScheduler {

  void schedule(Reminder reminder);
}
