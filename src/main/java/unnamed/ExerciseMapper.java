/*
 * Turns one exercise's logged sets between start and end into the ExerciseData a statistics screen
 * shows. create reads the weight unit once and hands it to every weight-based query, so volume,
 * one-rep max and weight bests all use the same unit. The distance best gets the distance unit,
 * and the reps and duration bests take no unit. Every query runs on the caller's Realm, which must
 * stay open until create returns.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.Collections;

import io.realm.Realm;

/**
 * Builds an exercise's statistics (ExerciseData) for a period from the logged sets, through
 * ExerciseStatistics, in the weight and distance units of the settings.
 */
public class ExerciseMapper {

  private final ExerciseStatisticsProvider statistics;
  private final SettingsRepository settings;

  public ExerciseMapper(ExerciseStatisticsProvider statistics, SettingsRepository settings) {
    this.statistics = statistics;
    this.settings = settings;
  }

  public ExerciseData create(Realm realm, Exercise exercise, long start, long end, DateInterval period,
      StatisticsExercise statisticsExercise) {
    // Only the id reaches the queries; the Exercise object itself is not passed on.
    String id = exercise.getId();
    MeasurementUnit weightUnit = settings.getWeightUnit();
    return new ExerciseData(statisticsExercise, period, weightUnit,
        statistics.getVolumeData(realm, id, start, end, period, weightUnit),
        statistics.getOneRepMaxPersonalBest(realm, id, start, end, period, weightUnit),
        statistics.getWeightPersonalBest(realm, id, start, end, period, weightUnit),
        statistics.getRepsPersonalBest(realm, id, start, end, period),
        statistics.getDistancePersonalBest(realm, id, start, end, period, settings.getDistanceUnit()),
        statistics.getDurationPersonalBest(realm, id, start, end, period),
        Collections.<Long, Float>emptyMap());
  }
}
