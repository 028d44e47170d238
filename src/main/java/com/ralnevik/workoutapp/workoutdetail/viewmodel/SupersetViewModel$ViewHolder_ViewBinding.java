/*
 * Looks up the nested RecyclerView of a superset row in the constructor and stores it in
 * SupersetViewModel.ViewHolder. unbind clears the field and marks the binding as used, so a second
 * unbind throws IllegalStateException.
 */
package com.ralnevik.workoutapp.workoutdetail.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class SupersetViewModel$ViewHolder_ViewBinding implements Unbinder {
  public SupersetViewModel.ViewHolder target;

  public SupersetViewModel$ViewHolder_ViewBinding(SupersetViewModel.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no superset_recycler_view, or if that view is not a
    // RecyclerView.
    target.supersetRecyclerView = Utils.findRequiredViewAsType(source, R.id.superset_recycler_view, "field 'supersetRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupersetViewModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supersetRecyclerView = null;
  }
}
