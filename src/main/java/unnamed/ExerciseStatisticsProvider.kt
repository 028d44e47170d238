/*
 * Declares the queries behind an exercise's statistics: volume and five kinds of personal best,
 * each for one exercise between start and end on the caller's Realm. interval lets each result be
 * set against the period before.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.data.model.ExercisePersonalBestData
import com.ralnevik.workoutapp.data.model.ExerciseVolumeData
import io.realm.Realm

/**
 * An exercise's volume and personal bests between two dates (ExerciseStatistics), each compared
 * with the period before.
 */
interface ExerciseStatisticsProvider {

  fun getVolumeData(realm: Realm, exerciseId: String, start: Long, end: Long, interval: DateInterval,
      measurementUnit: MeasurementUnit): ExerciseVolumeData

  fun getDistancePersonalBest(realm: Realm, exerciseId: String, start: Long, end: Long,
      interval: DateInterval, measurementUnit: MeasurementUnit): ExercisePersonalBestData

  fun getWeightPersonalBest(realm: Realm, exerciseId: String, start: Long, end: Long,
      interval: DateInterval, measurementUnit: MeasurementUnit): ExercisePersonalBestData

  /**
   * Duration and reps take no unit. The weight, distance, volume and one-rep-max queries return
   * their results in the unit passed in.
   */
  fun getDurationPersonalBest(realm: Realm, exerciseId: String, start: Long, end: Long,
      interval: DateInterval): ExercisePersonalBestData

  fun getRepsPersonalBest(realm: Realm, exerciseId: String, start: Long, end: Long,
      interval: DateInterval): ExercisePersonalBestData

  fun getOneRepMaxPersonalBest(realm: Realm, exerciseId: String, start: Long, end: Long,
      interval: DateInterval, measurementUnit: MeasurementUnit): ExercisePersonalBestData
}
