/*
 * Immutable reminder record with an id, a nullable type, hour and minute, one flag per weekday and
 * an enabled flag; the constructor does not check hour or minute ranges.
 */
package com.ralnevik.workoutapp.data.model

import com.ralnevik.workoutapp.common.domain.model.ReminderType

data class ReminderData(
    val id: String,
    val reminderType: ReminderType?,
    val hour: Int,
    val minute: Int,
    val monday: Boolean,
    val tuesday: Boolean,
    val wednesday: Boolean,
    val thursday: Boolean,
    val friday: Boolean,
    val saturday: Boolean,
    val sunday: Boolean,
    val enabled: Boolean
) {
    /**
     * Ignores enabled and returns false only when all seven weekday flags are false.
     */
    fun anyDaySelected() = monday || tuesday || wednesday || thursday || friday || saturday || sunday
}
