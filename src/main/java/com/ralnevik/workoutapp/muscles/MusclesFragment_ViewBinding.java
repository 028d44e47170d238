/*
 * Assigns MusclesFragment's toolbar and recycler view fields from the inflated layout, failing if
 * either id is missing or has another type. unbind clears both fields and nulls the target, so a
 * second unbind throws IllegalStateException.
 */
package com.ralnevik.workoutapp.muscles;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class MusclesFragment_ViewBinding implements Unbinder {
  public MusclesFragment target;

  public MusclesFragment_ViewBinding(MusclesFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.musclesRecyclerView = Utils.findRequiredViewAsType(source, R.id.muscles_recycler_view, "field 'musclesRecyclerView'", EpoxyRecyclerView.class);
  }

  public void unbind() {
    MusclesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.musclesRecyclerView = null;
  }
}
