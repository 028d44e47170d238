/*
 * Butter Knife view binding for the reorder fragment. The constructor finds the toolbar and
 * recycler view in the inflated layout and writes them into the fragment's fields, and unbind sets
 * those fields back to null.
 */
package com.ralnevik.workoutapp.reorderworkouts;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ReorderWorkoutsFragment_ViewBinding implements Unbinder {
  public ReorderWorkoutsFragment target;

  public ReorderWorkoutsFragment_ViewBinding(ReorderWorkoutsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reorderWorkoutsRecyclerView = Utils.findRequiredViewAsType(source, R.id.reorder_workouts_recycler_view, "field 'reorderWorkoutsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReorderWorkoutsFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.reorderWorkoutsRecyclerView = null;
  }
}
