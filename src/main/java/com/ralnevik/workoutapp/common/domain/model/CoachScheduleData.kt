/*
 * Groups a coach's weeks, in list order, with a start value, an optional cover photo and position
 * data.
 */
package com.ralnevik.workoutapp.common.domain.model

data class CoachScheduleData(
    val id: String,
    val coachWeeks: List<CoachWeekData>,
    val startDate: Long,
    val coverPhoto: String?,
    val coachPositionData: CoachPositionData
)
