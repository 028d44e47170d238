/*
 * Holds one exercise's details and derives from its category which measurements apply: weight,
 * reps, time or distance. getMeasurementUnit uses these flags to pick the exercise's own unit or a
 * caller-supplied default.
 */
package com.ralnevik.workoutapp.common.domain.model

data class ExerciseData(
  val id: String,
  val name: String,
  val instructions: String?,
  val category: ExerciseCategory,
  val thumbnailUrl: String?,
  val standardResolutionUrl: String?,
  val custom: Boolean,
  val deleted: Boolean,
  val mechanicsType: MechanicsType?,
  val experienceLevel: Int?,
  val rating: ExerciseRating?,
  val primaryMuscleGroups: List<MuscleGroupData>,
  val secondaryMuscleGroups: List<MuscleGroupData>,
  val emphasizedRegions: List<MuscleGroupData>,
  val equipmentRequired: List<EquipmentData>,
  val notes: String?,
  val measurementUnit: MeasurementUnit?
) {
  /**
   * The flags overlap rather than partition categories; for example, WEIGHT_REPS_AND_TIME makes
   * isWeightBased, isRepsBased and isTimeBased all true.
   */
  val isWeightBased: Boolean
    get() = when (category) {
      ExerciseCategory.WEIGHT_AND_REPS,
      ExerciseCategory.WEIGHT_REPS_AND_TIME,
      ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS,
      ExerciseCategory.WEIGHT_AND_TIME -> true
      else -> false
    }

  val isDistanceBased: Boolean
    get() = category == ExerciseCategory.DISTANCE_AND_TIME

  val isRepsBased: Boolean
    get() = when (category) {
      ExerciseCategory.WEIGHT_AND_REPS,
      ExerciseCategory.WEIGHT_REPS_AND_TIME,
      ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS,
      ExerciseCategory.REPS,
      ExerciseCategory.REPS_AND_TIME -> true
      else -> false
    }

  val isTimeBased: Boolean
    get() = when (category) {
      ExerciseCategory.WEIGHT_AND_TIME,
      ExerciseCategory.WEIGHT_REPS_AND_TIME,
      ExerciseCategory.REPS_AND_TIME,
      ExerciseCategory.DISTANCE_AND_TIME,
      ExerciseCategory.TIME -> true
      else -> false
    }

  /**
   * Both null and "" count as empty, but whitespace-only notes do not.
   */
  val isNotesEmpty: Boolean
    get() = notes == null || notes.isEmpty()

  fun getMeasurementUnit(
    defaultMeasurementUnit: MeasurementUnit,
    defaultDistanceMeasurementUnit: MeasurementUnit
  ): MeasurementUnit? {
    // A stored unit is returned only for distance- or weight-based categories; REPS or TIME
    // exercises get null even if measurementUnit is set.
    return when {
      isDistanceBased -> measurementUnit ?: defaultDistanceMeasurementUnit
      isWeightBased -> measurementUnit ?: defaultMeasurementUnit
      else -> null
    }
  }
}
