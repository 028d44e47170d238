/*
 * Binds the pie chart view of a BodyPartsModel.Holder from the given item view and releases it
 * again. The constructor fills the field, and unbind clears it.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;
import com.github.mikephil.charting.charts.PieChart;

public class BodyPartsModel$Holder_ViewBinding implements Unbinder {
  private BodyPartsModel.Holder target;

  public BodyPartsModel$Holder_ViewBinding(BodyPartsModel.Holder target, View source) {
    this.target = target;

    target.bodyPartsPieChart = Utils.findRequiredViewAsType(source, R.id.bodyPartsPieChart, "field 'bodyPartsPieChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    BodyPartsModel.Holder target = this.target;
    // A second unbind call fails here, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyPartsPieChart = null;
  }
}
