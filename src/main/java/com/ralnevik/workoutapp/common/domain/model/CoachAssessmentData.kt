/*
 * Collects one assessment's answers under a fixed id: goal and experience, weekly setup and
 * equipment, an importance level per muscle group and a coach schedule, each set in place through
 * its var.
 */
package com.ralnevik.workoutapp.common.domain.model

/**
 * As a data class, equals, hashCode and copy cover every var, so they change as answers are set.
 */
data class CoachAssessmentData(
    val id: String,

    // Fitness Goal
    var fitnessGoal: MainGoal? = null,
    var experienceLevel: ExperienceLevel? = null,

    // Set up
    var workoutsPerWeek: WorkoutsPerWeek? = null,
    var workoutDuration: WorkoutDuration? = null,
    var workoutSetup: WorkoutSetup? = null,
    var equipment: List<EquipmentData> = emptyList(),

    // Muscle Groups
    var chestImportanceLevel: MuscleImportanceLevel? = null,
    var backImportanceLevel: MuscleImportanceLevel? = null,
    var shouldersImportanceLevel: MuscleImportanceLevel? = null,
    var legsImportanceLevel: MuscleImportanceLevel? = null,
    var bicepsImportanceLevel: MuscleImportanceLevel? = null,
    var tricepsImportanceLevel: MuscleImportanceLevel? = null,
    var absImportanceLevel: MuscleImportanceLevel? = null,
    var calvesImportanceLevel: MuscleImportanceLevel? = null,
    var glutesImportanceLevel: MuscleImportanceLevel? = null,
    var forearmsImportanceLevel: MuscleImportanceLevel? = null,

    // Coach Schedule
    var coachSchedule: CoachScheduleData? = null
)
