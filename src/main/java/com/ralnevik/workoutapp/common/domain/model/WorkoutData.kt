package com.ralnevik.workoutapp.common.domain.model

/**
 * A workout and its exercises in list order. Position is the workout's place in its schedule.
 */
data class WorkoutData(
    val id: String,
    val name: String?,
    val thumbnailUrl: String?,
    val createdDate: Long?,
    val modifiedDate: Long?,
    val premium: Boolean,
    val single: Boolean,
    val position: Int,
    val exerciseList: List<WorkoutExerciseData>
)
