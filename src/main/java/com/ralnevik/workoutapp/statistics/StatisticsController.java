/*
 * Builds the statistics screen from values a caller pushes in through the setters. Nothing is
 * drawn until setDateSelectionData has supplied a period, and any later change shows only after
 * the caller requests a model build. buildModels lays the rows out top to bottom in a fixed order
 * and sends most of them through fullWidth so they span the grid, while the four total cards keep
 * one column each. Every user action goes straight to the Listener, and the controller keeps no
 * state beyond what the setters last stored.
 */
package com.ralnevik.workoutapp.statistics;

import android.content.Context;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.helper.viewmodel.CardModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.AddExercisesModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.DateIntervalSelectionModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.DateSelectionModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.SetsPerMuscleChartModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.StatisticsWorkoutsPerWeekModel2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.DateFormatter;
import unnamed.DateInterval;
import unnamed.EpoxyModelBase;
import unnamed.ExerciseData;
import unnamed.ExerciseGraphModelBuilder;
import unnamed.PaddingModel;
import unnamed.StatisticsExerciseItem;

/**
 * The statistics page in a two-column grid: period chips and the period with previous/next, the
 * workouts-per-week chart, four total cards (two a row), sets per muscle, then one graph card per
 * tracked exercise and the add-exercises button. Rows other than the cards take both columns.
 */
public class StatisticsController extends EpoxyController {

  /** What the page's rows report back to its fragment. */
  public interface Listener {
    void onNextPeriodClicked();

    void onDateIntervalSelected(DateInterval dateInterval);

    void onPreviousPeriodClicked();

    void onAddExerciseClicked();

    void onExerciseDataClicked(ExerciseData exerciseData);

    void onExerciseGraphChanged(StatisticsExercise statisticsExercise, ExerciseGraph graph);

    /**
     * The value passed is the one the toggle should switch to, because buildModels hands over the
     * negation of the current selection.
     */
    void onPrimaryMusclesToggled(boolean primaryMusclesSelected);

    void onSecondaryMusclesToggled(boolean secondaryMusclesSelected);
  }

  /** The periods the page offers; its workouts-per-week chart has weekly bars for these. */
  private static final List<DateInterval> DATE_INTERVALS =
      Arrays.asList(DateInterval.MONTH, DateInterval.YEAR, DateInterval.ALL);

  /**
   * Returning the grid's total span count makes a row fill every column, for example a span of 2
   * in a two-column grid.
   */
  private static final EpoxyModel.SpanSizeOverrideCallback FULL_WIDTH =
      (totalSpanCount, position, itemCount) -> totalSpanCount;

  /**
   * Epoxy fills these AutoModel fields with fresh instances and fixed ids before every buildModels
   * call, so they are only configured and added there and are never assigned by hand.
   */
  @AutoModel public PaddingModel dateIntervalSelectionPaddingModel;
  @AutoModel public DateIntervalSelectionModel2 dateIntervalSelectionModel;
  @AutoModel public DateSelectionModel2 dateSelectionModel;
  @AutoModel public HeadlineModel2 generalHeadlineModel;
  @AutoModel public StatisticsWorkoutsPerWeekModel2 statisticsWorkoutsPerWeekModel;
  @AutoModel public CardModel totalWorkoutSessionsCardModel;
  @AutoModel public CardModel totalTimeCardModel;
  @AutoModel public CardModel averageSessionDurationCardModel;
  @AutoModel public CardModel setsCompletedCardModel;
  @AutoModel public PaddingModel setsPerMuscleChartPaddingModel;
  @AutoModel public SetsPerMuscleChartModel2 setsPerMuscleChartModel;
  @AutoModel public HeadlineModel2 exercisesHeadlineModel;
  @AutoModel public AddExercisesModel2 addExercisesModel;

  private final Context context;
  private final Listener listener;

  /**
   * Stays null until the first setDateSelectionData call, and buildModels draws nothing while it
   * is null.
   */
  private DateSelectionData dateSelectionData;
  private int totalWorkoutSessions;
  private String totalTime;
  private String averageSessionDuration;
  private int setsCompleted;
  /**
   * A LinkedHashMap keeps insertion order, so the chart gets the muscles in the order the caller
   * put them in.
   */
  private LinkedHashMap<Muscle, Integer> setsPerMuscleData;
  private boolean primaryMusclesSelected;
  private boolean secondaryMusclesSelected;
  private List<WorkoutWeek> workoutWeeks;
  /**
   * Must be non-null by the time dateSelectionData is set, because buildModels iterates it without
   * a check.
   */
  private List<ExerciseData> exerciseDataList;

  public StatisticsController(Context context, Listener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  protected void buildModels() {
    // Nothing is shown until the presenter's first statistics arrive.
    if (dateSelectionData == null) {
      return;
    }
    DateInterval interval = dateSelectionData.getDateInterval();
    // Both period bounds below are worked out from this one instant, the interval and the first
    // day of week, so start and end always belong to the same period.
    long reference = dateSelectionData.getCalendar().getTimeInMillis();

    fullWidth(dateIntervalSelectionPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL));
    fullWidth(dateIntervalSelectionModel.setDateInterval(interval).setDateIntervals(DATE_INTERVALS)
        .setListener(listener::onDateIntervalSelected));
    fullWidth(dateSelectionModel.setDateInterval(interval)
        .setStartDate(DateFormatter.startOfPeriod(reference, interval, dateSelectionData.getFirstDayOfWeek()))
        .setEndDate(DateFormatter.endOfPeriod(reference, interval, dateSelectionData.getFirstDayOfWeek()))
        .setFirstDayOfWeek(dateSelectionData.getFirstDayOfWeek())
        .setPreviousClickListener(view -> listener.onPreviousPeriodClicked())
        .setNextClickListener(view -> listener.onNextPeriodClicked()));

    fullWidth(generalHeadlineModel.headline(context.getString(R.string.general)));
    fullWidth(statisticsWorkoutsPerWeekModel.setDateInterval(interval).setWorkoutWeeks(workoutWeeks));
    // Added with addTo instead of fullWidth, so each card takes the default single span.
    totalWorkoutSessionsCardModel.title(context.getString(R.string.workouts))
        .value(String.valueOf(totalWorkoutSessions)).addTo(this);
    totalTimeCardModel.title(context.getString(R.string.total_time)).value(totalTime).addTo(this);
    averageSessionDurationCardModel.title(context.getString(R.string.average_duration))
        .value(averageSessionDuration).addTo(this);
    setsCompletedCardModel.title(context.getString(R.string.sets_completed))
        .value(String.valueOf(setsCompleted)).addTo(this);

    fullWidth(setsPerMuscleChartPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL));
    fullWidth(setsPerMuscleChartModel.setSetsPerMuscleData(setsPerMuscleData)
        .setPrimaryMusclesSelected(primaryMusclesSelected)
        .setSecondaryMusclesSelected(secondaryMusclesSelected)
        .setPrimaryMusclesClickListener(view -> listener.onPrimaryMusclesToggled(!primaryMusclesSelected))
        .setSecondaryMusclesClickListener(view -> listener.onSecondaryMusclesToggled(!secondaryMusclesSelected)));

    fullWidth(exercisesHeadlineModel.headline(context.getString(R.string.exercises)));
    // One listener object serves every exercise row, and a remove request from a row reaches the
    // fragment as onExerciseDataClicked.
    StatisticsExerciseItem.StatisticsExerciseListener exerciseListener =
        new StatisticsExerciseItem.StatisticsExerciseListener() {
          @Override
          public void onGraphSelected(StatisticsExercise statisticsExercise, ExerciseGraph exerciseGraph) {
            listener.onExerciseGraphChanged(statisticsExercise, exerciseGraph);
          }

          @Override
          public void onRemoveRequested(ExerciseData exerciseData) {
            listener.onExerciseDataClicked(exerciseData);
          }
        };
    for (ExerciseData exerciseData : exerciseDataList) {
      StatisticsExercise statisticsExercise = exerciseData.getStatisticsExercise();
      // A new builder is made for each exercise on every build, because the number of rows varies
      // while each AutoModel field backs exactly one row.
      fullWidth(new ExerciseGraphModelBuilder().setGraphKey(statisticsExercise.getId())
          .setExerciseData(exerciseData).setExerciseGraph(statisticsExercise.getExerciseGraph())
          .setListener(exerciseListener));
    }
    // Added last, so the button always ends the list; with no exercises it follows the headline
    // directly.
    fullWidth(addExercisesModel.setAddExercisesClickListener(view -> listener.onAddExerciseClicked()));
  }

  /**
   * The model passed in must have had all its setters run already, since Epoxy treats a model as
   * frozen once addTo has added it.
   */
  private void fullWidth(EpoxyModel<?> model) {
    model.spanSizeOverride(FULL_WIDTH);
    model.addTo(this);
  }

  /**
   * The setters only store values, and nothing redraws until the caller requests a model build.
   */
  public void setDateSelectionData(DateSelectionData dateSelectionData) {
    this.dateSelectionData = dateSelectionData;
  }

  public void setTotalWorkoutSessions(int totalWorkoutSessions) {
    this.totalWorkoutSessions = totalWorkoutSessions;
  }

  public void setTotalTime(String totalTime) {
    this.totalTime = totalTime;
  }

  public void setAverageSessionDuration(String averageSessionDuration) {
    this.averageSessionDuration = averageSessionDuration;
  }

  public void setSetsCompleted(int setsCompleted) {
    this.setsCompleted = setsCompleted;
  }

  public void setSetsPerMuscleData(LinkedHashMap<Muscle, Integer> setsPerMuscleData) {
    this.setsPerMuscleData = setsPerMuscleData;
  }

  public void setPrimaryMusclesSelected(boolean primaryMusclesSelected) {
    this.primaryMusclesSelected = primaryMusclesSelected;
  }

  public void setSecondaryMusclesSelected(boolean secondaryMusclesSelected) {
    this.secondaryMusclesSelected = secondaryMusclesSelected;
  }

  public void setWorkoutWeeks(List<WorkoutWeek> workoutWeeks) {
    this.workoutWeeks = workoutWeeks;
  }

  public void setExerciseDataList(List<ExerciseData> exerciseDataList) {
    this.exerciseDataList = exerciseDataList;
  }
}
