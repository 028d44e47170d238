/*
 * Binds one statistics row: two chip groups choose the plotted quantity and the period, arrows
 * step the period, and a bar chart plots one value per entry of scheduleWeekDataList. The builder
 * fills the fields; bind only reads them and reports taps through the listeners, so the chosen
 * values change only when the model is rebound. The Holder configures the chart once per view, and
 * bind replaces its data every time.
 */
package com.ralnevik.workoutapp.schedulestatistics.viewmodel;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.chip.Chip;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.ralnevik.workoutapp.schedulestatistics.ScheduleStatisticsMarkerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateFormatter;
import unnamed.DateInterval;
import unnamed.ExerciseItem2;
import unnamed.ScheduleGraph;

/**
 * The schedule statistics chart: what it plots (volume, reps, hours), the kind of period, the
 * period with arrows to the one before and after, and one bar a week; a bar shows its week's
 * value and dates when tapped.
 */
public abstract class StatisticsScheduleModel extends EpoxyModelWithHolder<StatisticsScheduleModel.Holder> {
    /**
     * Index i pairs with ScheduleGraph.values()[i], so the chip order must follow the enum's
     * declaration order.
     */
    private static final int[] GRAPH_CHIPS = {R.id.volume_chip, R.id.reps_chip, R.id.duration_chip};
    /**
     * Parallel to INTERVALS: the chip at index i selects the interval at the same index, so both
     * arrays must keep equal length and order.
     */
    private static final int[] INTERVAL_CHIPS = {R.id.month_chip, R.id.ninety_days_chip, R.id.year_chip, R.id.all_chip};
    private static final DateInterval[] INTERVALS = {DateInterval.MONTH, DateInterval.NINETY_DAYS, DateInterval.YEAR, DateInterval.ALL};

    public interface ScheduleGraphSelectionListener {
        void onScheduleGraphSelected(ScheduleGraph scheduleGraph);
    }

    public interface DateIntervalSelectionListener {
        void onDateIntervalSelected(DateInterval dateInterval);
    }

    public ScheduleGraph scheduleGraph;
    public List<ExerciseItem2> scheduleWeekDataList;
    public MeasurementUnit weightUnit;
    public DateInterval dateInterval;
    public long startDate;
    public long endDate;
    public ScheduleGraphSelectionListener scheduleGraphSelectionListener;
    public View.OnClickListener previousDateClickListener;
    public View.OnClickListener nextDateClickListener;
    public DateIntervalSelectionListener dateIntervalSelectionListener;

    @Override
    public void bind(Holder holder) {
        // The listeners here are called without a null check, so each must be set before bind.
        for (int i = 0; i < GRAPH_CHIPS.length; i++) {
            ScheduleGraph graph = ScheduleGraph.values()[i];
            Chip chip = holder.getItemView().findViewById(GRAPH_CHIPS[i]);
            chip.setChecked(graph == scheduleGraph);
            chip.setOnClickListener(v -> {
                // A tap toggles a Chip by itself; resetting it to the bound value keeps the chip
                // matching the model until a rebind carrying the listener's choice checks it.
                chip.setChecked(graph == scheduleGraph);
                scheduleGraphSelectionListener.onScheduleGraphSelected(graph);
            });
        }
        for (int i = 0; i < INTERVAL_CHIPS.length; i++) {
            DateInterval interval = INTERVALS[i];
            Chip chip = holder.getItemView().findViewById(INTERVAL_CHIPS[i]);
            chip.setChecked(interval == dateInterval);
            chip.setOnClickListener(v -> {
                chip.setChecked(interval == dateInterval);
                dateIntervalSelectionListener.onDateIntervalSelected(interval);
            });
        }
        holder.dateTextView.setText(DateFormatter.formatDateRange(holder.getContext(), dateInterval, startDate, endDate));
        // INVISIBLE rather than GONE keeps the arrows' space, so the date text does not shift when
        // the period is ALL and cannot be stepped.
        int arrows = dateInterval == DateInterval.ALL ? View.INVISIBLE : View.VISIBLE;
        holder.previousButton.setVisibility(arrows);
        holder.nextButton.setVisibility(arrows);
        holder.previousButton.setOnClickListener(previousDateClickListener);
        holder.nextButton.setOnClickListener(nextDateClickListener);

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < scheduleWeekDataList.size(); i++) {
            ExerciseItem2 week = scheduleWeekDataList.get(i);
            // Volume uses the week's weight and reps its count; any other graph turns the duration
            // in milliseconds into hours, e.g. 5,400,000 ms gives 1.5.
            float value = scheduleGraph == ScheduleGraph.VOLUME ? week.getWeight()
                    : scheduleGraph == ScheduleGraph.REPS ? week.getCount() : week.getTotalDuration() / 3_600_000f;
            // The x value is the list index, so bars keep list order; the week itself rides along
            // as entry data for the marker.
            entries.add(new BarEntry(i, value, week));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setColor(holder.getContext().getResources().getColor(R.color.pink_red));
        // Clearing the chart and dropping the highlight first stops a recycled view from showing
        // the old data's marker over the new bars.
        holder.barChart.clear();
        holder.barChart.highlightValue(null);
        // A new marker is made on each bind so it formats values with the current graph and weight
        // unit.
        holder.barChart.setMarker(new ScheduleStatisticsMarkerView(holder.getContext(), R.layout.marker_schedule_statistics, scheduleGraph, weightUnit));
        holder.barChart.setData(new BarData(dataSet));
        holder.barChart.invalidate();
    }

    public static class Holder extends BaseEpoxyHolder {
        BarChart barChart;
        TextView dateTextView;
        View previousButton;
        View nextButton;

        @Override
        public void bindView(View view) {
            super.bindView(view);
            barChart = view.findViewById(R.id.bar_chart);
            dateTextView = view.findViewById(R.id.date_text_view);
            previousButton = view.findViewById(R.id.previous_button);
            nextButton = view.findViewById(R.id.next_button);
            // Runs once per created view: a single left axis starting at zero so bar heights
            // compare, and no x labels, legend or description, since bars are indexed by position.
            barChart.getAxisRight().setEnabled(false);
            barChart.getAxisLeft().setAxisMinimum(0f);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            barChart.getXAxis().setDrawLabels(false);
            barChart.getDescription().setEnabled(false);
            barChart.getLegend().setEnabled(false);
            barChart.setNoDataText(getContext().getString(R.string.no_data_available));
        }
    }
}
