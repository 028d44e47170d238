/*
 * Binds a holder's bar chart field to the matching view in the source view, throwing if it is
 * missing or of another type, and nulls it on unbind; a second unbind throws.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.github.mikephil.charting.charts.BarChart;

import butterknife.internal.Utils;

public class StatisticsWorkoutsPerWeekModel$Holder_ViewBinding implements Unbinder {
  public StatisticsWorkoutsPerWeekModel.Holder target;

  public StatisticsWorkoutsPerWeekModel$Holder_ViewBinding(StatisticsWorkoutsPerWeekModel.Holder target,
      View source) {
    this.target = target;

    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    StatisticsWorkoutsPerWeekModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
  }
}
