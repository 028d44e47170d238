/*
 * Fills the chart marker for a tapped pie slice with the slice's muscle label and a pluralized set
 * count, then lets MarkerView measure the new text.
 */
package com.ralnevik.workoutapp.statistics;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import unnamed.WorkoutTextFormatter;

/**
 * Marker over a tapped slice of the sets-per-muscle pie: the slice's muscle (its entry data) and
 * its number of sets, e.g. "Chest: 12 sets".
 */
public class SetsPerMuscleMarkerView extends MarkerView {

  private final TextView markerTextView;

  public SetsPerMuscleMarkerView(Context context, int layoutResource) {
    super(context, layoutResource);
    markerTextView = findViewById(R.id.marker_text_view);
  }

  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    // The y value is cut to an int, e.g. 7.0 becomes 7, which also picks the plural form; a slice
    // without Muscle data shows an empty name.
    int sets = (int) e.getY();
    String muscle = e.getData() instanceof Muscle ? WorkoutTextFormatter.muscleLabel(getContext(), (Muscle) e.getData()) : "";
    markerTextView.setText(getContext().getString(R.string.muscle_sets_marker, muscle,
        getContext().getResources().getQuantityString(R.plurals.number_of_sets, sets, sets)));
    // Called after setText because MarkerView measures and lays out here, so the marker fits the
    // new text.
    super.refreshContent(e, highlight);
  }
}
