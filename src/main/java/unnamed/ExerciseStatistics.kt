/*
 * Computes exercise statistics from completed, non-warm-up workout sets stored in Realm: volume
 * over a time range and personal bests for weight, distance, duration, reps and one-rep max. Every
 * query goes through getExerciseSets, then either folds sets into per-date volume points or picks
 * the best set overall and per date with a selector. Unless the interval is ALL, the same
 * computation runs over the period before the end timestamp found by computeWeekRange. The caller
 * supplies the Realm; this class never opens or closes it.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.data.model.ExercisePersonalBestData
import com.ralnevik.workoutapp.data.model.ExerciseVolumeData
import com.ralnevik.workoutapp.data.model.ExerciseVolumeDataPoint
import com.ralnevik.workoutapp.settings.DayOfWeek
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date

class ExerciseStatistics : ExerciseStatisticsProvider {
  /**
   * Selectors for queryPersonalBest: weight, distance and one-rep max are converted from the set's
   * own unit into the requested one, while reps and duration are returned as stored.
   */
  companion object {
    private fun oneRepMaxIn(measurementUnit: MeasurementUnit,
        set: WorkoutSessionSet): Float? {
      return UnitConverter.convert(set.oneRepMax, set.measurementUnit, measurementUnit)
    }

    private fun distanceIn(measurementUnit: MeasurementUnit,
        set: WorkoutSessionSet): Float? {
      return UnitConverter.convert(set.distance, set.measurementUnit, measurementUnit)
    }

    private fun repsOf(set: WorkoutSessionSet): Int? {
      return set.reps
    }

    private fun weightIn(measurementUnit: MeasurementUnit, set: WorkoutSessionSet): Float? {
      return UnitConverter.convert(set.weight, set.measurementUnit, measurementUnit)
    }

    private fun durationOf(set: WorkoutSessionSet): Long? {
      return set.duration
    }
  }

  /**
   * Sums set volumes in the requested unit per session date. Example: two sets on one date with
   * volumes 100 and 50 become one point of 150 holding both sets, and the total adds up all
   * points.
   */
  override fun getVolumeData(realm: Realm, exerciseId: String, start: Long, end: Long,
      interval: DateInterval,
      measurementUnit: MeasurementUnit): ExerciseVolumeData {
    val exerciseSets = getExerciseSets(realm, exerciseId, "weight", start, end)
    val volumeMap = mutableMapOf<Date, ExerciseVolumeDataPoint>()

    for (set in exerciseSets) {
      val volume = set.getVolume(measurementUnit)
      if (volume == 0f) {
        continue
      }

      val workoutSessionDate = DateFormatter.toDate(
          set.workoutSessionExercise.workoutSession.startDate)
      // The key is whatever Date DateFormatter.toDate gives for the session start, so sets sharing
      // that Date merge into one point. Zero-volume sets were skipped above, so a date with only
      // such sets gets no point.
      val volumePoint = volumeMap[workoutSessionDate]
          ?: ExerciseVolumeDataPoint(workoutSessionDate.time, 0f, measurementUnit, emptyList())

      volumeMap[workoutSessionDate] = volumePoint.copy(
          volume = volumePoint.volume + volume,
          workoutSessionSets = volumePoint.workoutSessionSets + set
      )
    }

    val totalVolume = volumeMap.values.map { it.volume }.sum()
    // Map order follows the query's descending weight sort, so points are re-sorted by start date
    // for the timeline.
    val volumeTimelineData = volumeMap.values.sortedWith(CompareVolumePointByDate()).toList()

    // The previous period needs only a sum, so that pass keeps bare totals per date; for ALL it
    // reports zero.
    val prevPeriodVolume = if (interval != DateInterval.ALL) {
      // Compute the volume of the previous period
      val (startDate, endDate) = computeWeekRange(end, interval)
      val previousExerciseSets = getExerciseSets(
          realm = realm,
          exerciseId = exerciseId,
          field = "weight",
          start = startDate,
          end = endDate
      )

      val previousVolumeMap = mutableMapOf<Date, Float>()

      for (set in previousExerciseSets) {
        val volume = set.getVolume(measurementUnit)
        if (volume == 0f) {
          continue
        }

        val workoutSessionDate = DateFormatter.toDate(
            set.workoutSessionExercise.workoutSession.startDate)
        val lastVolume = previousVolumeMap[workoutSessionDate] ?: 0f

        previousVolumeMap[workoutSessionDate] = lastVolume + volume
      }

      previousVolumeMap.values.sum()
    } else {
      0f
    }

    return ExerciseVolumeData(
        totalVolume = totalVolume,
        previousTotalVolume = prevPeriodVolume,
        weightUnit = measurementUnit,
        dateInterval = interval,
        startDate = start,
        endDate = end,
        exerciseVolumeDataPoints = volumeTimelineData
    )
  }

  override fun getDistancePersonalBest(realm: Realm, exerciseId: String, start: Long, end: Long,
      interval: DateInterval,
      measurementUnit: MeasurementUnit): ExercisePersonalBestData {
    return queryPersonalBest(realm, exerciseId, "distance", start, end, interval,
        { distanceIn(measurementUnit, it) })
  }

  override fun getWeightPersonalBest(realm: Realm, exerciseId: String, start: Long, end: Long,
      interval: DateInterval,
      measurementUnit: MeasurementUnit): ExercisePersonalBestData {
    return queryPersonalBest(realm, exerciseId, "weight", start, end, interval,
        { weightIn(measurementUnit, it) })
  }

  override fun getDurationPersonalBest(realm: Realm, exerciseId: String, start: Long, end: Long,
      interval: DateInterval): ExercisePersonalBestData {
    return queryPersonalBest(realm, exerciseId, "duration", start, end, interval,
        { durationOf(it) })
  }

  override fun getRepsPersonalBest(realm: Realm, exerciseId: String, start: Long, end: Long,
      interval: DateInterval): ExercisePersonalBestData {
    return queryPersonalBest(realm, exerciseId, "reps", start, end, interval,
        { repsOf(it) })
  }

  override fun getOneRepMaxPersonalBest(realm: Realm, exerciseId: String, start: Long,
      end: Long, interval: DateInterval,
      measurementUnit: MeasurementUnit): ExercisePersonalBestData {
    return queryPersonalBest(realm, exerciseId, "oneRepMax", start, end, interval,
        { oneRepMaxIn(measurementUnit, it) })
  }

  /**
   * Linear scan for the set with the largest selected value. The comparison is strict, so on ties
   * the earliest set in list order wins, and compareValues ranks a null value below any non-null
   * one. An empty list gives null.
   */
  fun <T : Comparable<T>> maxSetBy(list: List<WorkoutSessionSet>,
      selector: (WorkoutSessionSet) -> T?): WorkoutSessionSet? {
    var max: WorkoutSessionSet? = null
    for (element in list) {
      if (max == null || compareValues(selector(element), selector(max)) > 0) max = element
    }
    return max
  }

  /**
   * Keeps one best set per session Date, with the same tie and null rules as maxSetBy.
   * LinkedHashMap keeps dates in first-seen order, which follows the query's descending sort by
   * field, not chronological order.
   */
  fun <T : Comparable<T>> bestSetPerDay(list: List<WorkoutSessionSet>,
      selector: (WorkoutSessionSet) -> T?): List<WorkoutSessionSet> {
    val maxMap = LinkedHashMap<Date, WorkoutSessionSet>()
    for (set in list) {
      val date = DateFormatter.toDate(
          set.workoutSessionExercise.workoutSession.startDate)
      val last = maxMap[date]
      if (last == null) {
        maxMap[date] = set
      } else if (compareValues(selector(set), selector(last)) > 0) {
        maxMap[date] = set
      }
    }

    return maxMap.values.toList()
  }

  fun <T : Comparable<T>> queryPersonalBest(realm: Realm, exerciseId: String,
      field: String,
      start: Long,
      end: Long, interval: DateInterval,
      selector: (WorkoutSessionSet) -> T?): ExercisePersonalBestData {
    val exerciseSets = getExerciseSets(realm, exerciseId, field, start, end)
    val exerciseSetsByDate = bestSetPerDay(exerciseSets, selector)

    // The query sorts by the raw field, but converted values can rank differently when sets use
    // different units, so every set is scanned again.
    val max = maxSetBy(exerciseSets, selector)
    // For ALL the previous best is null; otherwise it is the best set in the period before end.
    val prevPeriodMax = if (interval != DateInterval.ALL) {
      val (startDate, endDate) = computeWeekRange(end, interval)
      val previousExerciseSets = getExerciseSets(realm, exerciseId, field, startDate, endDate)
      val previousPeriodMax = maxSetBy(previousExerciseSets, selector)
      previousPeriodMax
    } else {
      null
    }

    return ExercisePersonalBestData(
        bestWorkoutSessionSet = max,
        previousBestWorkoutSessionSet = prevPeriodMax,
        workoutSessionSets = exerciseSetsByDate
    )
  }

  /**
   * Matches completed, non-warm-up sets of the exercise whose field is set and whose session
   * started in the range, either directly or through a superset. Results come sorted by the raw
   * field value, highest first.
   */
  fun getExerciseSets(realm: Realm, exerciseId: String, field: String, start: Long,
      end: Long): RealmResults<WorkoutSessionSet> {
    return realm.where<WorkoutSessionSet>(WorkoutSessionSet::class.java)
        .equalTo("workoutSessionExercises.exercise.id", exerciseId)
        .equalTo("isComplete", true)
        .equalTo("warmUp", false)
        .isNotNull(field)
        .beginGroup()
        .between("workoutSessionExercises.workoutSessions.startDate", start, end)
        .or()
        .between("workoutSessionExercises.supersets.workoutSessions.startDate", start, end)
        .endGroup()
        .sort(field, Sort.DESCENDING)
        .findAll()
  }

  /**
   * The previous range comes from end alone: previousPeriod steps back one interval, then that
   * period's start and end are computed with Monday as first day of week.
   */
  fun computeWeekRange(
      endDate: Long,
      interval: DateInterval
  ): Pair<Long, Long> {
    val prevPeriodTimestamp = DateFormatter.previousPeriod(
        timestamp = endDate,
        dateInterval = interval
    )

    val startDate = DateFormatter.startOfPeriod(
        timestamp = prevPeriodTimestamp,
        dateInterval = interval,
        firstDayOfWeek = DayOfWeek.MONDAY
    )

    val endDateTime = DateFormatter.endOfPeriod(
        timestamp = prevPeriodTimestamp,
        dateInterval = interval,
        firstDayOfWeek = DayOfWeek.MONDAY
    )

    return Pair(startDate, endDateTime)
  }

  class CompareVolumePointByDate : Comparator<ExerciseVolumeDataPoint> {
    override fun compare(p0: ExerciseVolumeDataPoint,
        p1: ExerciseVolumeDataPoint): Int {
      return compareValues(p0.startDate, p1.startDate)
    }
  }
}
