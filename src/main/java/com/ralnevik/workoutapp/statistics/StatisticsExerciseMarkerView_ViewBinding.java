/*
 * Binds the markerTextView of a StatisticsExerciseMarkerView to the view with id marker_text_view,
 * failing if that view is absent or is not a TextView. Unbind clears the field, and a second
 * unbind throws IllegalStateException because the target is already null.
 */
package com.ralnevik.workoutapp.statistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class StatisticsExerciseMarkerView_ViewBinding implements Unbinder {
  public StatisticsExerciseMarkerView target;

  public StatisticsExerciseMarkerView_ViewBinding(StatisticsExerciseMarkerView target, View source) {
    this.target = target;

    target.markerTextView = Utils.findRequiredViewAsType(source, R.id.marker_text_view, "field 'markerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsExerciseMarkerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.markerTextView = null;
  }
}
