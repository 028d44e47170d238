/*
 * Keeps the period shown for one exercise as an interval plus a reference date, and redraws the
 * statistics whenever either changes. open gets the Realm that loadStatistics queries, so open
 * must come before any load and close after the last one. Changing the interval or moving a period
 * first checks premium. Without premium, the view shows the premium offer and nothing changes.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.util.Arrays;

import io.realm.Realm;

/**
 * One exercise's volume and personal bests over the last 90 days (or a month, a year, all time)
 * with a graph each. Other periods than the first shown are for premium users; others are offered
 * premium instead.
 */
public class ExerciseStatisticsPresenterImpl implements ExerciseStatisticsPresenter {
  private final String exerciseId;
  private final ExerciseStatisticsView view;
  private final ExerciseMapper exerciseMapper;
  private final SettingsRepository settings;
  private DateInterval dateInterval = DateInterval.NINETY_DAYS;
  /**
   * The reference date starts at now. Moving a period shifts it, and a new interval keeps it, so
   * after two moves back and a switch of interval the new period is computed from the date already
   * moved back.
   */
  private long date = System.currentTimeMillis();
  private Realm realm;

  public ExerciseStatisticsPresenterImpl(String exerciseId, ExerciseStatisticsView view,
      ExerciseMapper exerciseMapper, SettingsRepository settings) {
    this.exerciseId = exerciseId;
    this.view = view;
    this.exerciseMapper = exerciseMapper;
    this.settings = settings;
    // Registers itself with the view as soon as it is built.
    view.setPresenter(this);
  }

  @Override
  public void open() {
    realm = Realm.getDefaultInstance();
  }

  @Override
  public void close() {
    realm.close();
  }

  @Override
  public void loadStatistics() {
    Exercise exercise = realm.where(Exercise.class).equalTo("id", exerciseId).findFirst();
    DayOfWeek firstDayOfWeek = settings.getFirstDayOfWeek();
    // start and end come from the same date, interval and first weekday, so together they bound
    // one period. ExerciseMapper and ExerciseStatisticsData both receive that same pair.
    long start = DateFormatter.startOfPeriod(date, dateInterval, firstDayOfWeek);
    long end = DateFormatter.endOfPeriod(date, dateInterval, firstDayOfWeek);
    view.showExerciseStatistics(new ExerciseStatisticsData(dateInterval, start, end, firstDayOfWeek,
        exerciseMapper.create(realm, exercise, start, end, dateInterval, null),
        Arrays.asList(ExerciseGraph.getExerciseGraphs(exercise))));
  }

  @Override
  public void setDateInterval(DateInterval dateInterval) {
    if (!settings.isPremium()) {
      view.showPremium();
      return;
    }
    this.dateInterval = dateInterval;
    loadStatistics();
  }

  @Override
  public void showStartDatePicker() {
    if (!settings.isPremium()) {
      view.showPremium();
      return;
    }
    date = DateFormatter.previousPeriod(date, dateInterval);
    loadStatistics();
  }

  @Override
  public void showEndDatePicker() {
    if (!settings.isPremium()) {
      view.showPremium();
      return;
    }
    date = DateFormatter.nextPeriod(date, dateInterval);
    loadStatistics();
  }
}
