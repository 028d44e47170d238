/*
 * Chart marker that shows the highlighted point's value and the date range of its item.
 * refreshContent reads the ExerciseItem2 stored as the entry's data and formats the y value by the
 * graph type and weight unit fixed at construction. It hides both texts when the value is zero.
 */
package com.ralnevik.workoutapp.schedulestatistics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.components.MarkerView;
import unnamed.DateFormatter;
import unnamed.ExerciseItem2;
import unnamed.ScheduleGraph;
import unnamed.MeasurementFormatter;
import unnamed.WorkoutTextFormatter;

public class ScheduleStatisticsMarkerView extends MarkerView {
    public final ScheduleGraph type;
    public final MeasurementUnit weightUnit;

    @BindView(R.id.primary_text_view) TextView primaryTextView;
    @BindView(R.id.secondary_text_view) TextView secondaryTextView;

    public ScheduleStatisticsMarkerView(Context context, int layoutResource, ScheduleGraph type, MeasurementUnit weightUnit) {
        super(context, layoutResource);
        // Binds the two text views from the inflated layout before any refreshContent call reads
        // them.
        ButterKnife.bind(this);
        this.type = type;
        this.weightUnit = weightUnit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast runs for every entry, so the data must be an ExerciseItem2 or null. It is only
        // dereferenced when y is nonzero.
        ExerciseItem2 exerciseItem = ((ExerciseItem2) e.getData());
        // A zero y hides both lines instead of showing a zero value.
        if (e.getY() != 0) {
            primaryTextView.setVisibility(View.VISIBLE);
            secondaryTextView.setVisibility(View.VISIBLE);

            // A graph type other than these three keeps whatever primary text was set before.
            if (type == ScheduleGraph.VOLUME) {
                primaryTextView.setText(MeasurementFormatter.format(e.getY(), weightUnit));
            } else if (type == ScheduleGraph.REPS) {
                // y is truncated to int for both the plural choice and the number shown, so 12.7
                // reps reads as 12.
                primaryTextView.setText(getContext().getResources().getQuantityString(R.plurals.number_of_reps, (int) e.getY(), (int) e.getY()));
            } else if (type == ScheduleGraph.DURATION) {
                primaryTextView.setText(getContext().getString(R.string.hours_value, WorkoutTextFormatter.formatDecimal(e.getY())));
            }

            secondaryTextView.setText(DateFormatter.formatRange(exerciseItem.getStartTime(), exerciseItem.getEndTime()));
        } else {
            primaryTextView.setVisibility(View.GONE);
            secondaryTextView.setVisibility(View.GONE);
        }

        // super is called last so the marker measures the updated text.
        super.refreshContent(e, highlight);
    }
}
