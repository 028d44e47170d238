/*
 * An immutable bundle of one period's statistics, built once and handed to the view whole. It
 * holds the per-muscle set counts with the flags for which muscle kinds they include, the session
 * and set totals, the two durations already formatted as text, the weekly workout data and the
 * tracked exercises.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.statistics.WorkoutWeek;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The figures of one statistics period: sets per muscle (with the muscle kinds counted), totals,
 * workouts per week and the tracked exercises.
 */
public class StatisticsSummary {

  /**
   * A LinkedHashMap keeps insertion order, so the chart shows muscles in the order they were put
   * in.
   */
  private final LinkedHashMap<Muscle, Integer> setsPerMuscleData;
  /**
   * These two flags say which muscle kinds the counts in setsPerMuscleData include.
   */
  private final boolean primaryMusclesSelected;
  private final boolean secondaryMusclesSelected;
  private final int totalWorkoutSessions;
  private final int setsCompleted;
  /**
   * Already formatted text, so the view shows it as it is.
   */
  private final String averageSessionDuration;
  private final String totalTime;
  private final List<WorkoutWeek> workoutWeeks;
  private final List<ExerciseData> exerciseDataList;

  public StatisticsSummary(LinkedHashMap<Muscle, Integer> setsPerMuscleData,
      boolean primaryMusclesSelected, boolean secondaryMusclesSelected, int totalWorkoutSessions,
      int setsCompleted, String averageSessionDuration, String totalTime,
      List<WorkoutWeek> workoutWeeks, List<ExerciseData> exerciseDataList) {
    // References are stored as given, not copied, so changes made through the passed map or lists
    // show through the getters.
    this.setsPerMuscleData = setsPerMuscleData;
    this.primaryMusclesSelected = primaryMusclesSelected;
    this.secondaryMusclesSelected = secondaryMusclesSelected;
    this.totalWorkoutSessions = totalWorkoutSessions;
    this.setsCompleted = setsCompleted;
    this.averageSessionDuration = averageSessionDuration;
    this.totalTime = totalTime;
    this.workoutWeeks = workoutWeeks;
    this.exerciseDataList = exerciseDataList;
  }

  public LinkedHashMap<Muscle, Integer> getSetsPerMuscleData() {
    return setsPerMuscleData;
  }

  public boolean isPrimaryMusclesSelected() {
    return primaryMusclesSelected;
  }

  public boolean isSecondaryMusclesSelected() {
    return secondaryMusclesSelected;
  }

  public int getTotalWorkoutSessions() {
    return totalWorkoutSessions;
  }

  public int getSetsCompleted() {
    return setsCompleted;
  }

  public String getAverageSessionDuration() {
    return averageSessionDuration;
  }

  public String getTotalTime() {
    return totalTime;
  }

  public List<WorkoutWeek> getWorkoutWeeks() {
    return workoutWeeks;
  }

  public List<ExerciseData> getExerciseDataList() {
    return exerciseDataList;
  }
}
