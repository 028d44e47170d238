/*
 * Fills a chart holder's four view fields, the pie chart, the legend's EpoxyRecyclerView and the
 * primary and secondary muscle chips, by id from the source view, and nulls them on unbind.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.chip.Chip;

import butterknife.internal.Utils;

public class SetsPerMuscleChartModel$Holder_ViewBinding implements Unbinder {
  public SetsPerMuscleChartModel.Holder target;

  public SetsPerMuscleChartModel$Holder_ViewBinding(SetsPerMuscleChartModel.Holder target,
      View source) {
    this.target = target;

    // Every lookup checks that the view exists and has the right type, throwing with the field
    // name, so a layout missing any of these views fails at bind time rather than on first use.
    target.setsPerMusclePieChart = Utils.findRequiredViewAsType(source, R.id.sets_per_muscle_pie_chart, "field 'setsPerMusclePieChart'", PieChart.class);
    target.muscleLegendRecyclerView = Utils.findRequiredViewAsType(source, R.id.muscle_legend_recycler_view, "field 'muscleLegendRecyclerView'", EpoxyRecyclerView.class);
    target.primaryMusclesChip = Utils.findRequiredViewAsType(source, R.id.primary_muscles_chip, "field 'primaryMusclesChip'", Chip.class);
    target.secondaryMusclesChip = Utils.findRequiredViewAsType(source, R.id.secondary_muscles_chip, "field 'secondaryMusclesChip'", Chip.class);
  }

  @Override
  public void unbind() {
    SetsPerMuscleChartModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.setsPerMusclePieChart = null;
    target.muscleLegendRecyclerView = null;
    target.primaryMusclesChip = null;
    target.secondaryMusclesChip = null;
  }
}
