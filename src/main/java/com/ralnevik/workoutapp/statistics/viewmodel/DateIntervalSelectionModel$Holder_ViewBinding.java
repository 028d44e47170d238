/*
 * Attaches the interval list's RecyclerView, found by id in the source view, to a holder field,
 * and nulls it on unbind; a repeated unbind throws.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class DateIntervalSelectionModel$Holder_ViewBinding implements Unbinder {
  public DateIntervalSelectionModel.Holder target;

  public DateIntervalSelectionModel$Holder_ViewBinding(DateIntervalSelectionModel.Holder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, when the id is missing or the view is not a
    // RecyclerView.
    target.dateIntervalSelectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_interval_selection_recycler_view, "field 'dateIntervalSelectionRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DateIntervalSelectionModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateIntervalSelectionRecyclerView = null;
  }
}
