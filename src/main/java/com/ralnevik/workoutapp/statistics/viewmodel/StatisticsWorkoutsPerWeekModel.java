/*
 * Epoxy model for a bar chart of workouts per week. The holder styles the axes and installs a
 * custom renderer once per view. Each bind clears the chart. When the list has entries, it plots
 * one bar per week at x positions 0, 1, 2 and so on, installs an x-axis formatter that maps
 * positions back to week dates, and sizes the visible window by interval. An empty list leaves the
 * chart cleared, so the no-data text is shown.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import unnamed.BarSeriesRenderer;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import unnamed.DateFormatter;
import unnamed.DateInterval;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.github.mikephil.charting.data.BarEntry;
import com.ralnevik.workoutapp.statistics.WorkoutWeek;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

public abstract class StatisticsWorkoutsPerWeekModel extends EpoxyModelWithHolder<StatisticsWorkoutsPerWeekModel.Holder> {

	public List<WorkoutWeek> workoutsPerWeek;

	public DateInterval dateInterval;

	@Override
	public void bind(Holder holder) {
		holder.bindChartData(workoutsPerWeek, dateInterval);
	}

	public static class Holder extends BaseEpoxyHolder {

		@BindView(R.id.bar_chart)
		BarChart barChart;

		@Override
		public void bindView(View view) {
			super.bindView(view);

			barChart.getAxisRight().setEnabled(false);
			barChart.getAxisLeft().setDrawLabels(false);
			barChart.getAxisLeft().setTextColor(getContext().getResources().getColor(R.color.white));
			// Granularity 1 keeps axis steps at whole numbers, matching integer workout counts and
			// integer bar positions.
			barChart.getAxisLeft().setGranularity(1.0f);
			barChart.getAxisLeft().setAxisMinimum(0f);
			barChart.getXAxis().setDrawGridLines(false);
			barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
			barChart.getXAxis().setDrawLabels(false);
			barChart.getXAxis().setTextColor(getContext().getResources().getColor(R.color.white));
			barChart.getXAxis().setGranularity(1.0f);
			barChart.getDescription().setEnabled(false);
			barChart.getLegend().setEnabled(false);
			barChart.setNoDataTextColor(getContext().getResources().getColor(R.color.white));
			barChart.setNoDataText(getContext().getString(R.string.no_data_available));
			barChart.setRenderer(new BarSeriesRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler(), getContext().getResources().getColor(R.color.pink_red), getContext().getResources().getColor(R.color.pink_red_70)));
		}

		public void bindChartData(List<WorkoutWeek> workouts, DateInterval dateInterval) {
			barChart.clear();

			if (!workouts.isEmpty()) {
				final List<WorkoutWeek> finalWorkouts = workouts;

				List<BarEntry> workoutBarEntries = new ArrayList<>();
				for (int i = 0; i < workouts.size(); i++) {
					WorkoutWeek workout = workouts.get(i);
					// The bar's x value is its list index, not a timestamp; the axis formatter
					// maps the index back to that week.
					workoutBarEntries.add(new BarEntry(i, workout.getNumberOfWorkouts()));
				}

				BarDataSet workoutDataSet = new BarDataSet(workoutBarEntries, "");
				workoutDataSet.setDrawValues(false);

				BarData workoutPerWeekData = new BarData(workoutDataSet);
				workoutPerWeekData.setHighlightEnabled(false);

				barChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
					@Override
					public String getFormattedValue(float value, AxisBase axisInfo) {
						// For example, x = 2.0 reads the week at index 2; a position past the last
						// index gets an empty label.
						int index = (int) value;
						if (index < finalWorkouts.size()) {
							long date = finalWorkouts.get(index).getTimestamp();
							if (dateInterval == DateInterval.YEAR) {
								// for a year, the first label takes the date of the second entry
								if (index == 0 && finalWorkouts.size() > 1) {
									// For YEAR this reads index 1 when the list has more than one
									// entry.
									date = finalWorkouts.get(index + 1).getTimestamp();
								}
								// YEAR uses short month labels; every other interval uses day and
								// month.
								return DateFormatter.formatMonthShort(date);
							}
							else {
								return DateFormatter.formatDayMonth(date);
							}
						}
						return "";
					}
				});

				barChart.setData(workoutPerWeekData);

				if (dateInterval == DateInterval.ALL) {
					// For ALL, exactly six bars fit the window, and the view is moved toward the
					// last bar with touch enabled, so earlier weeks can be dragged into view; with
					// 20 weeks, the last six show first.
					barChart.setVisibleXRange(6f, 6f);
					barChart.moveViewToX(finalWorkouts.size());
					barChart.setTouchEnabled(true);
				}
				else {
					// Other intervals fit every bar in the window and turn touch off; for example,
					// 13 weeks give a visible range of exactly 13.
					barChart.setVisibleXRange(finalWorkouts.size(), finalWorkouts.size());
					barChart.setTouchEnabled(false);
				}
			}

			// Runs on both paths, so an empty list also redraws the cleared chart.
			barChart.invalidate();
		}

	}

}
