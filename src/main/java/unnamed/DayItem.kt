package unnamed

import com.ralnevik.workoutapp.settings.DayOfWeek

/** One weekday row of the reminder days screen (ReminderDaysScreen) and whether it is chosen. */
data class DayItem(val dayOfWeek: DayOfWeek, val isSelected: Boolean)
