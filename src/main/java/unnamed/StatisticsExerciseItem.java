/*
 * Renders one exercise's statistics card as an Epoxy model: a headline best value with its date,
 * the change from the previous period, a line chart with a dashed trend, and a trend insight. bind
 * chooses between a switchable card and a fixed graph title, then always runs the holder's
 * bindValues and updateChart for the current graph. The switchable card has a graph spinner and an
 * overflow menu, and appears when the data carries a StatisticsExercise. The holder must be bound
 * to a view first, because bindView looks up every widget and styles the chart once. Later graph
 * changes go through GraphSpinnerListener, which reruns the same two methods and then notifies
 * StatisticsExerciseListener.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.data.model.ExercisePersonalBestData;
import com.ralnevik.workoutapp.data.model.ExerciseVolumeData;
import com.ralnevik.workoutapp.data.model.ExerciseVolumeDataPoint;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.ralnevik.workoutapp.statistics.StatisticsExerciseMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class StatisticsExerciseItem extends EpoxyModelWithHolder<StatisticsExerciseItem.StatisticsExerciseViewHolder> {

  /**
   * Card data; bind reads it without a null check, so it must be set before binding, and the menu
   * handler passes this same object to onRemoveRequested.
   */
  public ExerciseData exerciseData;
  /**
   * Graph shown on bind and preselected in the spinner; bindValues, updateChart and showGraphName
   * switch on it, and a switch on a null enum throws.
   */
  public ExerciseGraph exerciseGraph;
  /**
   * Receives spinner selections and remove requests; it is used in the switchable branch of bind
   * and by the menu handler.
   */
  public StatisticsExerciseListener listener;

  @Override
  public void bind(StatisticsExerciseViewHolder holder) {
    // With a StatisticsExercise the card names the exercise and offers a graph spinner and a
    // removal menu; without one only the fixed graph's title is shown.
    StatisticsExercise statisticsExercise = exerciseData.getStatisticsExercise();
    if (statisticsExercise != null) {
      // Hidden explicitly because showGraphName makes this view visible, and a reused holder may
      // still carry that state.
      holder.getGraphNameTextView().setVisibility(View.GONE);
      holder.getSwitchGraphLayout().setVisibility(View.VISIBLE);
      holder.getExerciseNameTextView().setText(statisticsExercise.getExercise().getName());
      holder.setupSpinner(exerciseData, exerciseGraph, listener);
      // The lambda captures this model, so a click acts on whatever data the model holds when it
      // is tapped.
      holder.getPopupMenuButton().setOnClickListener(v -> showPopupMenu(this, v));
    } else {
      holder.showGraphName(exerciseGraph);
      holder.getSwitchGraphLayout().setVisibility(View.GONE);
    }
    // Runs in both branches, values before chart. Since hideValues also hides the insight row,
    // this order lets updateChart show that row again when a trend exists.
    holder.bindValues(exerciseGraph, exerciseData);
    holder.updateChart(exerciseGraph, exerciseData);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_statistics_exercise;
  }

  /**
   * Holds the card's widgets, found once in bindView; the other methods dereference them and so
   * need bindView to have run. The chart methods are called both from bind and from
   * GraphSpinnerListener, and each call fully replaces the chart's data and marker.
   */
  public static final class StatisticsExerciseViewHolder extends BaseEpoxyHolder {

    /**
     * Shown only for cards without a StatisticsExercise, through showGraphName.
     */
    public TextView graphNameTextView;

    /**
     * Contains the exercise name, spinner and menu button; bind hides it for fixed-graph cards.
     */
    public LinearLayout switchGraphLayout;

    public TextView exerciseNameTextView;

    public Spinner exerciseGraphsSpinner;

    public ImageButton popupMenuButton;

    /**
     * Headline best value; hideValues hides it together with subTextView when there is no data.
     */
    public TextView valueTextView;

    public TextView subTextView;

    /**
     * Change-from-previous-period row filled by showDifference.
     */
    public LinearLayout trendContainer;

    public ImageView trendIconView;

    public TextView trendTextView;

    public LineChart lineChart;

    /**
     * Trend insight row filled by showTrend; updateChart hides it when no trend can be calculated.
     */
    public LinearLayout insightContainer;

    public ImageView insightIconView;

    public TextView insightTextView;

    @Override
    public void bindView(View itemView) {
      super.bindView(itemView);
      setGraphNameTextView((TextView) itemView.findViewById(R.id.graph_name_text_view));
      setSwitchGraphLayout((LinearLayout) itemView.findViewById(R.id.switch_graph_layout));
      setExerciseNameTextView((TextView) itemView.findViewById(R.id.exercise_name_text_view));
      setExerciseGraphsSpinner((Spinner) itemView.findViewById(R.id.exercise_graphs_spinner));
      setPopupMenuButton((ImageButton) itemView.findViewById(R.id.popup_menu_button));
      setValueTextView((TextView) itemView.findViewById(R.id.value_text_view));
      setSubTextView((TextView) itemView.findViewById(R.id.sub_text_view));
      setTrendContainer((LinearLayout) itemView.findViewById(R.id.trend_container));
      setTrendIconView((ImageView) itemView.findViewById(R.id.trend_icon_view));
      setTrendTextView((TextView) itemView.findViewById(R.id.trend_text_view));
      setLineChart((LineChart) itemView.findViewById(R.id.line_chart));
      setInsightContainer((LinearLayout) itemView.findViewById(R.id.insight_container));
      setInsightIconView((ImageView) itemView.findViewById(R.id.insight_icon_view));
      setInsightTextView((TextView) itemView.findViewById(R.id.insight_text_view));
      // Must follow setLineChart, since it styles that chart.
      setupChart();
    }

    /**
     * Fills the spinner with the graphs available for this exercise, preselects the given graph
     * and attaches a fresh GraphSpinnerListener. Each call builds a new adapter and listener,
     * replacing those left by an earlier bind of this holder. It needs a non-null
     * StatisticsExercise, which bind checks before calling.
     */
    public void setupSpinner(
        ExerciseData exerciseData,
        ExerciseGraph selectedGraph,
        StatisticsExerciseListener listener) {
      StatisticsExercise statisticsExercise = exerciseData.getStatisticsExercise();

      List<ExerciseGraph> exerciseGraphs =
          Arrays.asList(ExerciseGraph.getExerciseGraphs(statisticsExercise.getExercise()));
      ExerciseGraphAdapter adapter =
          new ExerciseGraphAdapter(
              getContext(),
              R.layout.custom_spinner_secondary_text_view,
              android.R.layout.simple_spinner_dropdown_item,
              exerciseGraphs);
      exerciseGraphsSpinner.setAdapter(adapter);
      exerciseGraphsSpinner.setSelection(adapter.getPosition(selectedGraph));
      exerciseGraphsSpinner.setOnItemSelectedListener(
          new GraphSpinnerListener(adapter, this, exerciseData, listener, statisticsExercise));
    }

    /**
     * Maps each graph to its display title and shows it. An unmatched value goes to
     * ExhaustiveHelper.unreachable and returns before the text view is changed.
     */
    public void showGraphName(ExerciseGraph exerciseGraph) {
      String graphName;
      switch (exerciseGraph) {
        case ESTIMATED_ONE_REP_MAX:
          graphName = getContext().getString(R.string.estimated_one_rep_max);
          break;
        case BEST_WEIGHT:
          graphName = getContext().getString(R.string.heaviest_weight);
          break;
        case TOTAL_VOLUME:
          graphName = getContext().getString(R.string.total_volume);
          break;
        case BEST_REPS:
          graphName = getContext().getString(R.string.most_reps);
          break;
        case BEST_DISTANCE:
          graphName = getContext().getString(R.string.furthest_distance);
          break;
        case LONGEST_DURATION:
          graphName = getContext().getString(R.string.longest_duration);
          break;
        default:
          ExhaustiveHelper.unreachable();
          return;
      }

      graphNameTextView.setVisibility(View.VISIBLE);
      graphNameTextView.setText(graphName);
    }

    /**
     * Static so it can be passed as the x-axis formatter by method reference; x values are dates
     * stored as float, truncated back to long for formatting.
     */
    public static String formatAxisLabel(float value, AxisBase axis) {
      return DateFormatter.formatAxisDate((long) value);
    }

    /**
     * Dates a set by the start of its workout session, so all sets from one session share the same
     * x value on the chart.
     */
    public long getStartDate(WorkoutSessionSet workoutSessionSet) {
      return workoutSessionSet
          .getWorkoutSessionExercise()
          .getWorkoutSession()
          .getStartDate();
    }

    /**
     * Y value of one set for a personal-best graph: weight-based values are converted into the
     * display unit, and reps are used as they are. TOTAL_VOLUME has no case and gives 0;
     * createEntries never asks for it.
     */
    public float getGraphValue(
        ExerciseGraph exerciseGraph,
        WorkoutSessionSet workoutSessionSet,
        MeasurementUnit weightUnit) {
      switch (exerciseGraph) {
        case ESTIMATED_ONE_REP_MAX:
          return convertToUnit(workoutSessionSet, workoutSessionSet.getOneRepMax(), weightUnit);
        case BEST_WEIGHT:
          return convertToUnit(workoutSessionSet, workoutSessionSet.getWeight(), weightUnit);
        case BEST_REPS:
          return workoutSessionSet.getReps();
        case BEST_DISTANCE:
          return convertToUnit(workoutSessionSet, workoutSessionSet.getDistance(), weightUnit);
        case LONGEST_DURATION:
          // Scaled down by 60000, so a stored duration of 150000 plots as 2.5.
          return workoutSessionSet.getDuration() / 60000f;
      }

      return 0;
    }

    /**
     * Each personal-best graph reads its own ExercisePersonalBestData. A missing record or set
     * list gives an empty list, as does TOTAL_VOLUME, which has no case here, so callers can
     * iterate the result without null checks.
     */
    public List<WorkoutSessionSet> getWorkoutSessionSets(
        ExerciseGraph exerciseGraph, ExerciseData exerciseData) {
      switch (exerciseGraph) {
        case ESTIMATED_ONE_REP_MAX:
          ExercisePersonalBestData exercisePersonalBestData = exerciseData.getBestOneRepMaxData();
          List<WorkoutSessionSet> workoutSessionSets;
          if (exercisePersonalBestData != null) {
            workoutSessionSets = exercisePersonalBestData.getWorkoutSessionSets();
            if (workoutSessionSets != null) {
              return workoutSessionSets;
            }
          }
          break;
        case BEST_WEIGHT:
          exercisePersonalBestData = exerciseData.getBestWeightData();
          if (exercisePersonalBestData != null) {
            workoutSessionSets = exercisePersonalBestData.getWorkoutSessionSets();
            if (workoutSessionSets != null) {
              return workoutSessionSets;
            }
          }
          break;
        case BEST_REPS:
          exercisePersonalBestData = exerciseData.getBestRepsData();
          if (exercisePersonalBestData != null) {
            workoutSessionSets = exercisePersonalBestData.getWorkoutSessionSets();
            if (workoutSessionSets != null) {
              return workoutSessionSets;
            }
          }
          break;
        case BEST_DISTANCE:
          exercisePersonalBestData = exerciseData.getBestDistanceData();
          if (exercisePersonalBestData != null) {
            workoutSessionSets = exercisePersonalBestData.getWorkoutSessionSets();
            if (workoutSessionSets != null) {
              return workoutSessionSets;
            }
          }
          break;
        case LONGEST_DURATION:
          exercisePersonalBestData = exerciseData.getLongestDurationData();
          if (exercisePersonalBestData != null) {
            workoutSessionSets = exercisePersonalBestData.getWorkoutSessionSets();
            if (workoutSessionSets != null) {
              return workoutSessionSets;
            }
          }
          break;
      }

      return CollectionsKt.emptyList();
    }

    /**
     * Rebuilds the chart for one graph. clear drops the previous graph's data first, so an empty
     * result shows the no-data text from setupChart. With entries, the main line is the first data
     * set; when TrendCalculator returns a result, the dashed trend line is appended and the
     * insight row filled. Without a trend the insight row is hidden. With no entries at all the
     * insight row keeps its current visibility.
     */
    public void updateChart(ExerciseGraph exerciseGraph, ExerciseData exerciseData) {
      lineChart.clear();
      List<Entry> chartEntries = createEntries(exerciseGraph, exerciseData);

      if (!chartEntries.isEmpty()) {
        LineDataSet lineDataSet = createLineDataSet(chartEntries);
        // A mutable list because the trend line may be appended to it below.
        List<ILineDataSet> dataSets = CollectionsKt.mutableListOf(new ILineDataSet[] {lineDataSet});

        TrendCalculator.TrendResult trendResult = TrendCalculator.calculate(chartEntries);
        if (trendResult != null) {
          LineDataSet trendLine = createTrendLine(chartEntries, trendResult);
          dataSets.add(trendLine);
          showTrend(trendResult, exerciseData.getDateInterval());
        } else {
          insightContainer.setVisibility(View.GONE);
        }

        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
      }

      // Redraws in both cases, including the cleared, empty chart.
      lineChart.invalidate();
    }

    /**
     * Picks the icon and wording from the slope's sign. A positive slope is up and a negative one
     * is down; zero, or NaN, which fails both comparisons, is no change. Month and year intervals
     * have their own wording, and every other interval uses the generic period text.
     */
    public void showTrend(TrendCalculator.TrendResult trendResult, DateInterval dateInterval) {
      insightContainer.setVisibility(View.VISIBLE);

      if (trendResult.getSlope() > 0f) {
        insightIconView.setImageResource(R.drawable.ic_trending_up);
        switch (dateInterval) {
          case MONTH:
            insightTextView.setText(getContext().getString(R.string.trending_up_this_month));
            break;
          case YEAR:
            insightTextView.setText(getContext().getString(R.string.trending_up_this_year));
            break;
          default:
            insightTextView.setText(getContext().getString(R.string.trending_up_this_period));
        }
      } else if (trendResult.getSlope() < 0f) {
        insightIconView.setImageResource(R.drawable.ic_trending_down);
        switch (dateInterval) {
          case MONTH:
            insightTextView.setText(getContext().getString(R.string.trending_down_this_month));
            break;
          case YEAR:
            insightTextView.setText(getContext().getString(R.string.trending_down_this_year));
            break;
          default:
            insightTextView.setText(getContext().getString(R.string.trending_down_this_period));
        }
      } else {
        insightIconView.setImageResource(R.drawable.ic_no_change_grey);
        switch (dateInterval) {
          case MONTH:
            insightTextView.setText(getContext().getString(R.string.no_change_this_month));
            break;
          case YEAR:
            insightTextView.setText(getContext().getString(R.string.no_change_this_year));
            break;
          default:
            insightTextView.setText(getContext().getString(R.string.no_change_this_period));
        }
      }
    }

    /**
     * Draws the trend as a straight segment between the first and last entries' x, with y taken
     * from the trend result at those x. Entries must be non-empty, since first and last throw
     * otherwise; updateChart only calls this with entries. If getValueAt gave 2x + 1, entries at x
     * 100 and 500 would yield points (100, 201) and (500, 1001).
     */
    public LineDataSet createTrendLine(
        List<? extends Entry> chartEntries, TrendCalculator.TrendResult trendResult) {
      Entry startTrendEntry =
          new Entry(
              CollectionsKt.first(chartEntries).getX(),
              (float) trendResult.getValueAt(CollectionsKt.first(chartEntries).getX()));
      Entry endTrendEntry =
          new Entry(
              CollectionsKt.last(chartEntries).getX(),
              (float) trendResult.getValueAt(CollectionsKt.last(chartEntries).getX()));
      return createTrendDataSet(CollectionsKt.listOf(new Entry[] {startTrendEntry, endTrendEntry}));
    }

    /**
     * Translucent white dashed line, 16 on and 8 off at phase 0. Values, circles and highlighting
     * are off, so taps highlight only the main line.
     */
    public LineDataSet createTrendDataSet(List<? extends Entry> chartEntries) {
      LineDataSet trendDataSet = new LineDataSet((List) chartEntries, "");
      trendDataSet.setColor(getContext().getResources().getColor(R.color.white_70));
      trendDataSet.setLineWidth(2f);
      trendDataSet.enableDashedLine(16f, 8f, 0f);
      trendDataSet.setDrawValues(false);
      trendDataSet.setDrawCircles(false);
      trendDataSet.setHighlightEnabled(false);
      return trendDataSet;
    }

    /**
     * Builds chart points. Precomputed date values in ExerciseData take precedence and are
     * returned at once, in the map's iteration order, with no sorting and no new marker. Otherwise
     * personal-best graphs plot one point per set at its session date, and TOTAL_VOLUME plots one
     * point per volume data point, each entry carrying its source object as data. That list is
     * sorted by x, and a marker for the graph and unit is installed.
     */
    public List<Entry> createEntries(
        ExerciseGraph selectedExerciseGraph, ExerciseData exerciseData) {
      List<Entry> chartEntries = new ArrayList<>();

      if (!exerciseData.getDateValues().isEmpty()) {
        for (Map.Entry<Long, Float> dateValue : exerciseData.getDateValues().entrySet()) {
          long date = dateValue.getKey();
          float value = dateValue.getValue();
          chartEntries.add(new Entry(date, value));
        }

        return chartEntries;
      }

      switch (selectedExerciseGraph) {
        case ESTIMATED_ONE_REP_MAX:
        case BEST_WEIGHT:
        case BEST_REPS:
        case BEST_DISTANCE:
        case LONGEST_DURATION:
          for (WorkoutSessionSet workoutSessionSet :
              getWorkoutSessionSets(selectedExerciseGraph, exerciseData)) {
            float xValue = getStartDate(workoutSessionSet);
            float yValue =
                getGraphValue(selectedExerciseGraph, workoutSessionSet, exerciseData.getWeightUnit());
            chartEntries.add(new Entry(xValue, yValue, workoutSessionSet));
          }
          break;
        case TOTAL_VOLUME:
          ExerciseVolumeData exerciseVolumeData = exerciseData.getVolumeData();
          List<ExerciseVolumeDataPoint> dataPoints =
              exerciseVolumeData != null
                  ? exerciseVolumeData.getExerciseVolumeDataPoints()
                  : null;
          // A missing volume record or point list plots nothing instead of failing.
          if (dataPoints == null) {
            dataPoints = CollectionsKt.emptyList();
          }

          for (ExerciseVolumeDataPoint dataPoint : dataPoints) {
            float xValue = dataPoint.getStartDate();
            float yValue = dataPoint.getVolume();
            chartEntries.add(new Entry(xValue, yValue, dataPoint));
          }
          break;
        default:
          ExhaustiveHelper.unreachable();
          return null;
      }

      // MPAndroidChart line data sets expect ascending x, and createTrendLine takes the first and
      // last entries as the ends of the range.
      Collections.sort(chartEntries, new EntryXComparator());
      StatisticsExerciseMarkerView markerView =
          createMarkerView(selectedExerciseGraph, exerciseData.getWeightUnit());
      // Gives the marker the chart it is drawn in before it is installed; a new marker replaces
      // the old one on every call.
      markerView.setChartView(lineChart);
      lineChart.setMarker(markerView);
      return chartEntries;
    }

    public StatisticsExerciseMarkerView createMarkerView(
        ExerciseGraph exerciseGraph, MeasurementUnit weightUnit) {
      return new StatisticsExerciseMarkerView(
          getContext(), R.layout.custom_chart_marker, exerciseGraph, weightUnit);
    }

    /**
     * Converts a value from the unit recorded on its own set into the target unit, so sets logged
     * in different units compare on one scale.
     */
    public Float convertToUnit(
        WorkoutSessionSet workoutSessionSet, Float value, MeasurementUnit weightUnit) {
      return UnitConverter.convert(
          value, workoutSessionSet.getMeasurementUnit(), weightUnit);
    }

    /**
     * Main data line in pink-red, with the background_line_chart drawable filling the area beneath
     * it; point circles are not drawn.
     */
    public LineDataSet createLineDataSet(List<? extends Entry> chartEntries) {
      LineDataSet lineDataSet = new LineDataSet((List) chartEntries, "");
      lineDataSet.setColor(getContext().getResources().getColor(R.color.pink_red));
      lineDataSet.setCircleColor(getContext().getResources().getColor(R.color.pink_red));
      lineDataSet.setCircleRadius(5f);
      lineDataSet.setCircleHoleRadius(3f);
      lineDataSet.setDrawFilled(true);
      lineDataSet.setFillDrawable(
          getContext().getResources().getDrawable(R.drawable.background_line_chart));
      lineDataSet.setDrawCircles(false);

      return lineDataSet;
    }

    /**
     * Fills the headline, subtitle and change row for the graph. Both text views are made visible
     * first because hideValues may have hidden them during an earlier bind of this holder. Each
     * personal-best graph shows its best set and compares it with the previous best. TOTAL_VOLUME
     * shows the period total against the previous period's total. Missing data calls hideValues
     * instead.
     */
    public void bindValues(ExerciseGraph selectedExerciseGraph, ExerciseData exerciseData) {
      valueTextView.setVisibility(View.VISIBLE);
      subTextView.setVisibility(View.VISIBLE);

      // Display unit, possibly null; the weight and distance cases then fall back to the best
      // set's own unit before calling showDifference.
      MeasurementUnit newUnit = exerciseData.getWeightUnit();

      switch (selectedExerciseGraph) {
        case ESTIMATED_ONE_REP_MAX:
          ExercisePersonalBestData bestOneRepMaxData = exerciseData.getBestOneRepMaxData();
          WorkoutSessionSet bestWorkoutSessionSet =
              bestOneRepMaxData != null ? bestOneRepMaxData.getBestWorkoutSessionSet() : null;
          if (bestWorkoutSessionSet != null) {
            WorkoutSessionSet previousBestWorkoutSessionSet =
                bestOneRepMaxData != null ? bestOneRepMaxData.getPreviousBestWorkoutSessionSet() : null;

            valueTextView.setText(
                WorkoutTextFormatter.oneRepMaxSummary(
                    getContext(), bestWorkoutSessionSet, false, newUnit));
            // Unlike the other graphs, whose subtitle is only the date, the one-rep-max subtitle
            // also carries the set's value text.
            subTextView.setText(
                getContext()
                    .getString(R.string.weight_and_reps_with_date,
                        WorkoutTextFormatter.setValueText(getContext(), bestWorkoutSessionSet, newUnit),
                        DateFormatter.formatDate(getStartDate(bestWorkoutSessionSet))));

            // Both values are converted to the same target unit, so bests logged in different
            // units are compared on one scale.
            Float previousOneRepMax =
                previousBestWorkoutSessionSet != null
                    ? convertToUnit(
                    previousBestWorkoutSessionSet,
                    previousBestWorkoutSessionSet.getOneRepMax(),
                    newUnit)
                    : null;

            Float bestOneRepMax =
                convertToUnit(
                    bestWorkoutSessionSet, bestWorkoutSessionSet.getOneRepMax(), newUnit);

            // Without a unit, showDifference would leave the difference text empty for this graph,
            // so the best set's own unit is used.
            newUnit =
                newUnit != null ? newUnit : bestWorkoutSessionSet.getMeasurementUnit();

            showDifference(
                selectedExerciseGraph,
                previousOneRepMax,
                bestOneRepMax,
                newUnit,
                exerciseData.getDateInterval());
          } else {
            hideValues();
          }
          break;
        case BEST_WEIGHT:
          ExercisePersonalBestData bestWeightData = exerciseData.getBestWeightData();
          bestWorkoutSessionSet =
              bestWeightData != null ? bestWeightData.getBestWorkoutSessionSet() : null;
          if (bestWorkoutSessionSet != null) {
            WorkoutSessionSet previousBestWorkoutSessionSet =
                bestWeightData != null ? bestWeightData.getPreviousBestWorkoutSessionSet() : null;

            valueTextView.setText(
                WorkoutTextFormatter.setValueText(getContext(), bestWorkoutSessionSet, newUnit));
            subTextView.setText(DateFormatter.formatDate(getStartDate(bestWorkoutSessionSet)));

            Float previousBestWeight =
                previousBestWorkoutSessionSet != null
                    ? convertToUnit(
                    previousBestWorkoutSessionSet,
                    previousBestWorkoutSessionSet.getWeight(),
                    newUnit)
                    : null;

            Float bestWeight =
                convertToUnit(bestWorkoutSessionSet, bestWorkoutSessionSet.getWeight(), newUnit);

            newUnit =
                newUnit != null ? newUnit : bestWorkoutSessionSet.getMeasurementUnit();

            showDifference(
                selectedExerciseGraph,
                previousBestWeight,
                bestWeight,
                newUnit,
                exerciseData.getDateInterval());
          } else {
            hideValues();
          }
          break;
        case TOTAL_VOLUME:
          ExerciseVolumeData exerciseVolumeData = exerciseData.getVolumeData();
          // A zero total is treated like missing volume data and hides the values.
          if (exerciseVolumeData != null && exerciseVolumeData.getTotalVolume() != 0) {
            valueTextView.setText(
                MeasurementFormatter.formatMeasurementWithDefaults(
                    exerciseVolumeData.getTotalVolume(), exerciseVolumeData.getWeightUnit(), null, 4, null));
            subTextView.setText(
                DateFormatter.formatDateRange(
                    getContext(),
                    exerciseVolumeData.getDateInterval(),
                    exerciseVolumeData.getStartDate(),
                    exerciseVolumeData.getEndDate()));

            Float previousTotalVolume = exerciseVolumeData.getPreviousTotalVolume();
            Float totalVolume = exerciseVolumeData.getTotalVolume();
            // Volume data carries its own unit, so the display unit is not applied here.
            MeasurementUnit weightUnit = exerciseVolumeData.getWeightUnit();
            showDifference(
                selectedExerciseGraph,
                previousTotalVolume,
                totalVolume,
                weightUnit,
                exerciseData.getDateInterval());
          } else {
            hideValues();
          }
          break;
        case BEST_REPS:
          ExercisePersonalBestData mostRepsData = exerciseData.getBestRepsData();
          bestWorkoutSessionSet =
              mostRepsData != null ? mostRepsData.getBestWorkoutSessionSet() : null;
          if (bestWorkoutSessionSet != null) {
            valueTextView.setText(
                WorkoutTextFormatter.setValueText(getContext(), bestWorkoutSessionSet, newUnit));
            subTextView.setText(DateFormatter.formatDate(getStartDate(bestWorkoutSessionSet)));

            WorkoutSessionSet previousBestWorkoutSessionSet =
                mostRepsData != null ? mostRepsData.getPreviousBestWorkoutSessionSet() : null;
            // Reps are compared as plain counts with no unit; a missing count on either set makes
            // showDifference hide the change row.
            Float previousReps =
                previousBestWorkoutSessionSet != null && previousBestWorkoutSessionSet.getReps() != null
                    ? (float) previousBestWorkoutSessionSet.getReps()
                    : null;
            Float reps =
                bestWorkoutSessionSet.getReps() != null
                    ? (float) bestWorkoutSessionSet.getReps()
                    : null;
            showDifference(
                selectedExerciseGraph,
                previousReps,
                reps,
                null,
                exerciseData.getDateInterval());
          } else {
            hideValues();
          }
          break;
        case BEST_DISTANCE:
          ExercisePersonalBestData bestDistanceData = exerciseData.getBestDistanceData();
          bestWorkoutSessionSet =
              bestDistanceData != null ? bestDistanceData.getBestWorkoutSessionSet() : null;
          if (bestWorkoutSessionSet != null) {
            WorkoutSessionSet previousBestWorkoutSessionSet =
                bestDistanceData != null ? bestDistanceData.getPreviousBestWorkoutSessionSet() : null;

            valueTextView.setText(
                WorkoutTextFormatter.setValueText(getContext(), bestWorkoutSessionSet, newUnit));
            subTextView.setText(DateFormatter.formatDate(getStartDate(bestWorkoutSessionSet)));

            Float previousBestDistance =
                previousBestWorkoutSessionSet != null
                    ? convertToUnit(
                    previousBestWorkoutSessionSet,
                    previousBestWorkoutSessionSet.getDistance(),
                    newUnit)
                    : null;

            Float bestDistance =
                convertToUnit(
                    bestWorkoutSessionSet, bestWorkoutSessionSet.getDistance(), newUnit);

            newUnit =
                newUnit != null ? newUnit : bestWorkoutSessionSet.getMeasurementUnit();

            showDifference(
                selectedExerciseGraph,
                previousBestDistance,
                bestDistance,
                newUnit,
                exerciseData.getDateInterval());
          } else {
            hideValues();
          }
          break;
        case LONGEST_DURATION:
          ExercisePersonalBestData longestDurationData = exerciseData.getLongestDurationData();
          bestWorkoutSessionSet =
              longestDurationData != null ? longestDurationData.getBestWorkoutSessionSet() : null;
          if (bestWorkoutSessionSet != null) {
            valueTextView.setText(
                WorkoutTextFormatter.setValueText(getContext(), bestWorkoutSessionSet, newUnit));
            subTextView.setText(DateFormatter.formatDate(getStartDate(bestWorkoutSessionSet)));

            WorkoutSessionSet previousBestWorkoutSessionSet =
                longestDurationData != null
                    ? longestDurationData.getPreviousBestWorkoutSessionSet()
                    : null;
            // Durations are compared without a unit too; showDifference formats their difference
            // with formatDuration.
            Float previousDuration =
                previousBestWorkoutSessionSet != null
                    && previousBestWorkoutSessionSet.getDuration() != null
                    ? (float) previousBestWorkoutSessionSet.getDuration()
                    : null;

            Float duration =
                bestWorkoutSessionSet.getDuration() != null
                    ? (float) bestWorkoutSessionSet.getDuration()
                    : null;

            showDifference(
                selectedExerciseGraph,
                previousDuration,
                duration,
                null,
                exerciseData.getDateInterval());
          } else {
            hideValues();
          }
          break;
        default:
          ExhaustiveHelper.unreachable();
          return;
      }
    }

    /**
     * Hides every data row. bind and GraphSpinnerListener call updateChart afterwards, which can
     * show the insight row again when a trend is found.
     */
    public void hideValues() {
      valueTextView.setVisibility(View.GONE);
      subTextView.setVisibility(View.GONE);
      trendContainer.setVisibility(View.GONE);
      insightContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the change between the previous and current value, with an arrow and period wording. A
     * null value or a previous value of 0 hides the row, which also keeps the volume percentage
     * from dividing by zero. ALL has no previous period and hides the row after the icon has
     * already been set.
     */
    public void showDifference(
        ExerciseGraph selectedExerciseGraph,
        Float previousValue,
        Float currentValue,
        MeasurementUnit measurementUnit,
        DateInterval dateInterval) {

      if (previousValue == null || currentValue == null || previousValue == 0f) {
        trendContainer.setVisibility(View.GONE);
        return;
      }

      // Equal values, such as 10 against 10, get the grey no-change icon and a zero difference.
      if (previousValue < currentValue) {
        trendIconView.setImageResource(R.drawable.ic_arrow_up_green);
      } else if (previousValue > currentValue) {
        trendIconView.setImageResource(R.drawable.ic_arrow_down_red);
      } else {
        trendIconView.setImageResource(R.drawable.ic_no_change_grey);
      }

      // Stays empty when a weight or distance graph has no unit, yet the row is still shown.
      String trendText = "";
      int trendRes;
      switch (dateInterval) {
        case WEEK:
          trendRes = R.string.value_difference_from_last_week;
          break;
        case MONTH:
          trendRes = R.string.value_difference_from_last_month;
          break;
        case YEAR:
          trendRes = R.string.value_difference_from_last_year;
          break;
        case NINETY_DAYS:
          trendRes = R.string.value_difference_from_last_ninety_days;
          break;
        case ALL:
          trendContainer.setVisibility(View.GONE);
          return;
        default:
          ExhaustiveHelper.unreachable();
          return;
      }

      switch (selectedExerciseGraph) {
        case ESTIMATED_ONE_REP_MAX:
        case BEST_WEIGHT:
          if (measurementUnit != null) {
            trendText =
                MeasurementFormatter.formatMeasurement(
                    Math.abs(currentValue - previousValue), measurementUnit, 1);
          }
          break;
        case TOTAL_VOLUME:
          // The change is relative to the previous total: 2000 to 2500 gives |500 / 2000| × 100 =
          // 25, and 2500 to 2000 gives 20. The direction is shown only by the icon.
          float percentageDifference =
              Math.abs((currentValue - previousValue) / previousValue) * 100f;
          trendText =
              MeasurementFormatter.formatMeasurement(percentageDifference, MeasurementUnit.PERCENTAGE, 1);
          break;
        case BEST_REPS:
          // Truncated to a whole count, so 12 against 10 gives 2, which also selects the plural
          // form.
          int reps = (int) Math.abs(currentValue - previousValue);
          trendText = getContext().getResources().getQuantityString(R.plurals.number_of_reps, reps, reps);
          break;
        case BEST_DISTANCE:
          if (measurementUnit != null) {
            trendText =
                MeasurementFormatter.formatMeasurement(
                    Math.abs(currentValue - previousValue), measurementUnit, 1);
          }
          break;
        case LONGEST_DURATION:
          // Truncated to long before formatting; as with the other graphs, only the size of the
          // change is shown.
          trendText = DateFormatter.formatDuration((long) Math.abs(currentValue - previousValue));
          break;
        default:
          ExhaustiveHelper.unreachable();
          return;
      }
      trendContainer.setVisibility(View.VISIBLE);
      trendTextView.setText(getContext().getString(trendRes, trendText));
    }

    /**
     * Runs once per holder from bindView. The data methods only swap data and marker, so the
     * styling set here persists across binds. The no-data text appears whenever updateChart leaves
     * the chart empty.
     */
    public void setupChart() {
      lineChart.getAxisRight().setEnabled(false);
      lineChart.getAxisLeft().setDrawLabels(false);
      lineChart
          .getAxisLeft()
          .setTextColor(getContext().getResources().getColor(R.color.white));
      lineChart.getXAxis().setDrawGridLines(false);
      lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
      lineChart.getXAxis().setDrawLabels(false);
      lineChart
          .getXAxis()
          .setTextColor(getContext().getResources().getColor(R.color.white));
      lineChart.getXAxis().setValueFormatter(StatisticsExerciseViewHolder::formatAxisLabel);
      // one week in milliseconds
      lineChart.getXAxis().setGranularity(6.048E8f);
      lineChart.getDescription().setEnabled(false);
      lineChart.getLegend().setEnabled(false);
      lineChart
          .setNoDataTextColor(getContext().getResources().getColor(R.color.white));
      lineChart.setNoDataText(getContext().getString(R.string.no_data_available));
    }

    /**
     * Plain accessors; bind reads the widgets through the getters, and bindView fills them through
     * the setters.
     */
    public TextView getGraphNameTextView() {
      return graphNameTextView;
    }

    public LinearLayout getSwitchGraphLayout() {
      return switchGraphLayout;
    }

    public TextView getExerciseNameTextView() {
      return exerciseNameTextView;
    }

    public Spinner getExerciseGraphsSpinner() {
      return exerciseGraphsSpinner;
    }

    public ImageButton getPopupMenuButton() {
      return popupMenuButton;
    }

    public TextView getValueTextView() {
      return valueTextView;
    }

    public TextView getSubTextView() {
      return subTextView;
    }

    public LinearLayout getTrendContainer() {
      return trendContainer;
    }

    public ImageView getTrendIconView() {
      return trendIconView;
    }

    public TextView getTrendTextView() {
      return trendTextView;
    }

    public LineChart getLineChart() {
      return lineChart;
    }

    public LinearLayout getInsightContainer() {
      return insightContainer;
    }

    public ImageView getInsightIconView() {
      return insightIconView;
    }

    public TextView getInsightTextView() {
      return insightTextView;
    }

    public void setGraphNameTextView(TextView graphNameTextView) {
      this.graphNameTextView = graphNameTextView;
    }

    public void setSwitchGraphLayout(LinearLayout switchGraphLayout) {
      this.switchGraphLayout = switchGraphLayout;
    }

    public void setExerciseNameTextView(TextView exerciseNameTextView) {
      this.exerciseNameTextView = exerciseNameTextView;
    }

    public void setExerciseGraphsSpinner(Spinner exerciseGraphsSpinner) {
      this.exerciseGraphsSpinner = exerciseGraphsSpinner;
    }

    public void setPopupMenuButton(ImageButton popupMenuButton) {
      this.popupMenuButton = popupMenuButton;
    }

    public void setValueTextView(TextView valueTextView) {
      this.valueTextView = valueTextView;
    }

    public void setSubTextView(TextView subTextView) {
      this.subTextView = subTextView;
    }

    public void setTrendContainer(LinearLayout trendContainer) {
      this.trendContainer = trendContainer;
    }

    public void setTrendIconView(ImageView trendIconView) {
      this.trendIconView = trendIconView;
    }

    public void setTrendTextView(TextView trendTextView) {
      this.trendTextView = trendTextView;
    }

    public void setLineChart(LineChart lineChart) {
      this.lineChart = lineChart;
    }

    public void setInsightContainer(LinearLayout insightContainer) {
      this.insightContainer = insightContainer;
    }

    public void setInsightIconView(ImageView insightIconView) {
      this.insightIconView = insightIconView;
    }

    public void setInsightTextView(TextView insightTextView) {
      this.insightTextView = insightTextView;
    }
  }

  /**
   * Builds and shows the card's overflow menu on each click, anchored to the tapped button. It is
   * static and takes the model explicitly so that the click lambda in bind carries it.
   */
  public static void showPopupMenu(StatisticsExerciseItem statisticsExerciseItem, View view) {
    PopupMenu popupMenu = new PopupMenu(view.getContext(), view);

    popupMenu.inflate(R.menu.menu_statistics_exercise);
    popupMenu.setOnMenuItemClickListener(
        menuItem -> handleMenuItemClick(statisticsExerciseItem, menuItem));

    popupMenu.show();
  }

  /**
   * The remove action reports the model's current data to onRemoveRequested and returns true to
   * consume the click; any other item returns false and is left unhandled.
   */
  public static boolean handleMenuItemClick(
      StatisticsExerciseItem statisticsExerciseItem, MenuItem menuItem) {
    int itemId = menuItem.getItemId();

    if (itemId == R.id.action_remove) {
      statisticsExerciseItem.getListener().onRemoveRequested(statisticsExerciseItem.getExerciseData());
      return true;
    } else {
      return false;
    }
  }

  public ExerciseData getExerciseData() {
    return exerciseData;
  }

  public ExerciseGraph getExerciseGraph() {
    return exerciseGraph;
  }

  public StatisticsExerciseListener getListener() {
    return listener;
  }

  /**
   * Callbacks from the card. onGraphSelected fires after the holder has already redrawn for the
   * new graph, and onRemoveRequested fires from the popup menu with the card's data.
   */
  public interface StatisticsExerciseListener {
    void onGraphSelected(StatisticsExercise statisticsExercise, ExerciseGraph exerciseGraph);

    void onRemoveRequested(ExerciseData exerciseData);
  }
}
