/*
 * Shows a text marker for a highlighted chart entry, built from the object attached to that entry.
 * A volume data point gives its formatted volume and date, followed by a numbered line for each of
 * its sets. A single set gives a graph-dependent description and its session's start date. The
 * graph and unit chosen at construction decide how sets are worded.
 */
package com.ralnevik.workoutapp.statistics;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.data.model.ExerciseVolumeDataPoint;

import java.util.List;

import unnamed.DateFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.components.MarkerView;
import unnamed.MeasurementFormatter;
import unnamed.WorkoutTextFormatter;

public class StatisticsExerciseMarkerView extends MarkerView {
  @BindView(R.id.marker_text_view) TextView markerTextView;

  public final ExerciseGraph graph;
  public final MeasurementUnit unit;

  public StatisticsExerciseMarkerView(
      Context context, int layoutResource, ExerciseGraph graph, MeasurementUnit unit) {
    super(context, layoutResource);
    // Binding needs the marker layout, which the MarkerView constructor inflates, so it must
    // follow the super call.
    ButterKnife.bind(this);
    this.graph = graph;
    this.unit = unit;
  }

  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    Object dataPoint = e.getData();
    StringBuilder markerText = new StringBuilder();
    if (dataPoint instanceof ExerciseVolumeDataPoint) {
      ExerciseVolumeDataPoint volumeDataPoint = (ExerciseVolumeDataPoint) dataPoint;
      // The volume uses the data point's own weight unit, while the per-set lines below use this
      // view's unit.
      markerText.append(
              MeasurementFormatter.format(
                  volumeDataPoint.getVolume(), volumeDataPoint.getWeightUnit()))
          .append(" (")
          .append(DateFormatter.formatDate(volumeDataPoint.getStartDate(), true))
          .append(")");
      List<WorkoutSessionSet> dots = volumeDataPoint.getWorkoutSessionSets();
      // Numbering starts at 1, so two sets add the lines "1." and "2." under the heading; an empty
      // list leaves only the heading.
      for (int i = 0; i < dots.size(); i++) {
        markerText
            .append("\n")
            .append(i + 1)
            .append(". ")
            .append(WorkoutTextFormatter.setValueText(getContext(), dots.get(i), unit));
      }
    } else if (dataPoint instanceof WorkoutSessionSet) {
      WorkoutSessionSet set = (WorkoutSessionSet) dataPoint;
      markerText.append(describeSet(graph, set));
      markerText
          .append(", ")
          .append(
              DateFormatter.formatDate(
                  set.getWorkoutSessionExercise().getWorkoutSession().getStartDate(), true));
    }

    // Any other data type, or null, leaves the text empty. The text is set before the super call,
    // which measures and lays out the marker, so the marker's size fits the new text.
    markerTextView.setText(markerText.toString());
    super.refreshContent(e, highlight);
  }

  /**
   * Only ESTIMATED_ONE_REP_MAX gets a one-rep-max summary. The four listed best or longest graphs
   * share the plain set value, and any other constant falls through to an empty string.
   */
  public final String describeSet(ExerciseGraph graph, WorkoutSessionSet set) {
    switch (graph) {
      case ESTIMATED_ONE_REP_MAX:
        return WorkoutTextFormatter.oneRepMaxSummary(getContext(), set, true, unit);
      case BEST_WEIGHT:
      case BEST_REPS:
      case BEST_DISTANCE:
      case LONGEST_DURATION:
        return WorkoutTextFormatter.setValueText(getContext(), set, unit);
    }
    return "";
  }
}
