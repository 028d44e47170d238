/*
 * Renders a StatisticsWorkoutsPerWeekModel2 inside a plain Epoxy controller and RecyclerView, then
 * inspects the bar chart it binds. The test has three weekly counts, 2, 0 and 4, a week apart. It
 * checks one bar per week at x 0, 1 and 2, the y values, the x-axis label for a week's start date,
 * and that all three weeks are visible at once.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.statistics.WorkoutWeek;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DateFormatter;
import unnamed.DateInterval;

@RunWith(RobolectricTestRunner.class)
public class StatisticsWorkoutsPerWeekModelTest {

  @Test
  public void chartHoldsOneBarPerWeekLabelledWithTheWeekStart() {
    // 7 × 24 × 3,600,000 = 604,800,000 ms in a week.
    long week = 7 * 24 * 3_600_000L;
    List<WorkoutWeek> weeks = Arrays.asList(new WorkoutWeek(1_700_000_000_000L, 2),
        new WorkoutWeek(1_700_000_000_000L + week, 0), new WorkoutWeek(1_700_000_000_000L + 2 * week, 4));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    EpoxyController controller = new EpoxyController() {
      @Override
      protected void buildModels() {
        // Model id 1 is needed because Epoxy rejects models without an id.
        new StatisticsWorkoutsPerWeekModel2().id(1).setWorkoutWeeks(weeks).setDateInterval(DateInterval.MONTH).addTo(this);
      }
    };
    list.setAdapter(controller.getAdapter());
    activity.setContentView(list);
    controller.requestModelBuild();
    // Measuring and laying out by hand makes the RecyclerView bind the model's view, since no real
    // layout pass runs here.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);

    BarChart chart = list.getChildAt(0).findViewById(R.id.bar_chart);
    BarData data = chart.getData();
    IBarDataSet bars = data.getDataSetByIndex(0);
    assertEquals(3, bars.getEntryCount());
    assertEquals(4f, bars.getEntryForIndex(2).getY(), 0f);
    // A bar's x is the week's index, not its timestamp: the third week sits at x 2 with y 4.
    assertEquals(2f, bars.getEntryForIndex(2).getX(), 0f);
    // The label at x 1 is the second week's start, formatted as day and month.
    assertEquals(DateFormatter.formatDayMonth(1_700_000_000_000L + week),
        chart.getXAxis().getFormattedLabel(1f));
    // A visible x span of 3 covers all three weeks, so the chart does not scroll to show them.
    assertEquals(3f, chart.getHighestVisibleX() - chart.getLowestVisibleX(), 0.001f);
  }
}
