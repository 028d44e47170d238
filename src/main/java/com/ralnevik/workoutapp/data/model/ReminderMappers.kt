package com.ralnevik.workoutapp.data.model

import com.ralnevik.workoutapp.common.data.local.model.Reminder

/**
 * An unmanaged stored copy of the reminder; a reminder without a type throws, as the stored
 * reminder keeps its type as text.
 */
fun ReminderData.toLocal(): Reminder = Reminder(
    id, requireNotNull(reminderType), hour, minute,
    monday, tuesday, wednesday, thursday, friday, saturday, sunday, enabled
)
