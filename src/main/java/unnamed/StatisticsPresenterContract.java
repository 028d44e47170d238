/*
 * Commands the statistics page sends its presenter: lifecycle, refreshing, moving the period,
 * choosing which muscle kinds count, picking an exercise's graph, deleting a tracked exercise and
 * adding more.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;

/**
 * What the statistics page asks of its presenter (StatisticsPresenter). onStart opens the store
 * and onDestroy closes it; every other call needs it open.
 */
public interface StatisticsPresenterContract {

  void onStart();

  void onDestroy();

  void refresh();

  void setPeriod(DateInterval period);

  /**
   * Steps from the current period to the previous or next one of the same kind that setPeriod
   * chose.
   */
  void showPreviousPeriod();

  void showNextPeriod();

  /**
   * Whether sets count toward primary muscles, secondary muscles, or both, in the sets per muscle
   * figures.
   */
  void setIncludePrimary(boolean includePrimary);

  void setIncludeSecondary(boolean includeSecondary);

  void setExerciseGraph(StatisticsExercise statisticsExercise, ExerciseGraph exerciseGraph);

  void deleteExercise(ExerciseData exerciseData);

  void onAddExercisesClicked();
}
