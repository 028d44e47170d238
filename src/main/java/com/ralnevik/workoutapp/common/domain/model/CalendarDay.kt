/*
 * Holds one calendar day: a Long date plus completed and today flags.
 */
package com.ralnevik.workoutapp.common.domain.model

data class CalendarDay(
    val date: Long,
    val isCompleted: Boolean,
    val isToday: Boolean
)
