/*
 * Looks up MeasurementHistoryFragment's toolbar and history list in an inflated view tree and
 * assigns them to the fragment's fields, then clears them in unbind. A missing id or a view of
 * another type makes the constructor throw.
 */
package com.ralnevik.workoutapp.measurementhistory;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class MeasurementHistoryFragment_ViewBinding implements Unbinder {
  public MeasurementHistoryFragment target;

  public MeasurementHistoryFragment_ViewBinding(MeasurementHistoryFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.measurementHistoryRecyclerView =
        Utils.findRequiredViewAsType(
            source,
            R.id.measurement_history_recycler_view,
            "field 'measurementHistoryRecyclerView'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeasurementHistoryFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.measurementHistoryRecyclerView = null;
  }
}
