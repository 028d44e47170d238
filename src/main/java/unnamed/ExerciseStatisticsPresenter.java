/*
 * Declares the calls of one exercise's statistics screen: open and close bracket the others,
 * loadStatistics redraws, and the interval and period moves change what is drawn.
 */
package unnamed;

/**
 * What one exercise's statistics screen asks of its presenter; open comes first and close last.
 */
public interface ExerciseStatisticsPresenter {

  void open();

  void close();

  void loadStatistics();

  void setDateInterval(DateInterval dateInterval);

  /** Moves to the period before. */
  void showStartDatePicker();

  /** Moves to the period after. */
  void showEndDatePicker();
}
