package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import unnamed.AxisInfo;
import unnamed.AxisPositioning;
import unnamed.AxisValueFormatter;
import unnamed.BarDataBase;
import unnamed.BarSeriesRenderer;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import unnamed.DateFormatter;
import unnamed.DateInterval;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import unnamed.SetInfo;
import unnamed.StackedBarEntry;
import unnamed.WeekWorkoutCount;
import unnamed.WorkoutBarData;
import unnamed.WorkoutBarDataSet;

/**
 * Card with a bar chart of workouts per week for the selected date interval.
 */
public abstract class StatisticsWorkoutsPerWeekModel extends EpoxyModelWithHolder<StatisticsWorkoutsPerWeekModel.Holder> {

	public List<WeekWorkoutCount> workoutsPerWeek;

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
			// Axis, renderer and no-data text are set once per holder.
			super.bindView(view);

			barChart.getAxisRight().g(false);
			barChart.getAxisLeft().J(false);
			barChart.getAxisLeft().h(getContext().getResources().getColor(R.color.white));
			barChart.getAxisLeft().L(1.0f);
			barChart.getAxisLeft().I(0f);
			barChart.getXAxis().K(false);
			barChart.getXAxis().S(AxisPositioning.Position.BOTTOM);
			barChart.getXAxis().J(false);
			barChart.getXAxis().h(getContext().getResources().getColor(R.color.white));
			barChart.getXAxis().L(1.0f);
			barChart.getDescription().g(false);
			barChart.getLegend().g(false);
			barChart.setNoDataTextColor(getContext().getResources().getColor(R.color.white));
			barChart.setNoDataText(getContext().getString(R.string.no_data_available));
			barChart.setRenderer(new BarSeriesRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler(), getContext().getResources().getColor(R.color.pink_red), getContext().getResources().getColor(R.color.pink_red_70)));
		}

		public void bindChartData(List<WeekWorkoutCount> workouts, DateInterval dateInterval) {
			// Clears the old data first so an empty list shows the no-data text instead of stale
			// bars.
			barChart.h();

			// Throws if workouts is null.
			if (!workouts.isEmpty()) {
				final List<WeekWorkoutCount> finalWorkouts = workouts;

				List<StackedBarEntry> workoutBarEntries = new ArrayList<>();
				for (int i = 0; i < workouts.size(); i++) {
					WeekWorkoutCount workout = workouts.get(i);
					// The x value is the list index. The axis formatter maps it back to the
					// entry's start date.
					workoutBarEntries.add(new StackedBarEntry(i, workout.getCount()));
				}

				WorkoutBarDataSet workoutDataSet = new WorkoutBarDataSet(workoutBarEntries, "");
				workoutDataSet.setDrawValues(false);

				BarDataBase<SetInfo> workoutPerWeekData = new WorkoutBarData(workoutDataSet);
				workoutPerWeekData.setHighlightEnabled(false);

				barChart.getXAxis().O(new AxisValueFormatter() {
					@Override
					public String getFormattedValue(float value, AxisInfo axisInfo) {
						int index = (int) value;
						// Indices past the end get an empty label.
						if (index < finalWorkouts.size()) {
							long date = finalWorkouts.get(index).getStartMillis();
							if (dateInterval == DateInterval.YEAR) {
								// for a year, the first label takes the date of the second entry
								if (index == 0) {
									// For YEAR this reads index 1, so a list with only one entry
									// throws here.
									date = finalWorkouts.get(index + 1).getStartMillis();
								}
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
					// ALL shows a 6-bar window and lets the user scroll to the end by touch.
					barChart.R(6f, 6f);
					// Moves the view so it starts near the newest bars.
					barChart.O(finalWorkouts.size());
					barChart.setTouchEnabled(true);
				}
				else {
					// The other intervals fit every bar in view, so touch is turned off.
					barChart.R(finalWorkouts.size(), finalWorkouts.size());
					barChart.setTouchEnabled(false);
				}
			}

			barChart.invalidate();
		}

	}

}
