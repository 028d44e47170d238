package com.ralnevik.workoutapp.common.domain.model

/**
 * An entry of a workout: a single exercise with its planned sets, or a superset whose exercises
 * are in supersetExercises (a superset has no exercise of its own).
 */
data class WorkoutExerciseData(
    val id: String,
    val type: ExerciseType,
    val exercise: ExerciseData?,
    val position: Int,
    val workoutExerciseSets: List<WorkoutExerciseSetData>,
    val supersetExercises: List<WorkoutExerciseData>
)
