/*
 * Describes a training schedule with its workouts, goal, level, flags, optional dates and user,
 * and media links.
 */
package com.ralnevik.workoutapp.common.domain.model

data class ScheduleData(
    val id: String,
    val name: String,
    val description: String,
    val daysPerWeek: Int?,
    val custom: Boolean,
    val workouts: List<WorkoutData>,
    val mainGoal: MainGoal?,
    val trainingLevel: TrainingLevel?,
    val coverPhoto: String?,
    val premium: Boolean,
    val tags: String?,
    val featured: Boolean,
    val createdDate: Long?,
    val modifiedDate: Long?,
    val startDate: Long?,
    val user: UserData?,
    val videoUrl: String?
)
