/*
 * Calls the statistics presenter makes on its page: show a period's summary, update the tracked
 * exercises or the muscle chart alone, and navigate to the exercise list or the premium screen.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.statistics.DateSelectionData;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The statistics page (StatisticsFragment) as StatisticsPresenter drives it.
 */
public interface StatisticsView {

  void setPresenter(StatisticsPresenterContract presenter);

  void showStatistics(DateSelectionData dateSelectionData, StatisticsSummary statisticsSummary);

  void setExerciseData(List<ExerciseData> exerciseData);

  void openExercises();

  void openPremium();

  /**
   * Redraws the chart alone, with the same map and muscle flags StatisticsSummary carries.
   */
  void setMuscleChart(LinkedHashMap<Muscle, Integer> setsPerMuscleData, boolean primaryMusclesSelected, boolean secondaryMusclesSelected);
}
