/*
 * Binds the statisticsRecyclerView of a StatisticsFragment to the view with id
 * statistics_recycler_view, failing if that view is missing or is not a RecyclerView. Unbind nulls
 * the field, and a second unbind throws IllegalStateException.
 */
package com.ralnevik.workoutapp.statistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class StatisticsFragment_ViewBinding implements Unbinder {
  public StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.statisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.statistics_recycler_view, "field 'statisticsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statisticsRecyclerView = null;
  }
}
