/*
 * Declares what the presenter asks of the statistics screen: take its presenter, draw a full set
 * of statistics, or show the premium offer.
 */
package unnamed;

/**
 * One exercise's statistics screen (ExerciseStatisticsFragment) as ExerciseStatisticsPresenterImpl
 * drives it.
 */
public interface ExerciseStatisticsView {

  void setPresenter(ExerciseStatisticsPresenter presenter);

  void showExerciseStatistics(ExerciseStatisticsData exerciseStatisticsData);

  void showPremium();
}
