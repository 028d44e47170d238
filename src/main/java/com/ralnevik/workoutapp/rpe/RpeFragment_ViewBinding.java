/*
 * Butter Knife binding for the RPE dialog. The constructor finds the toolbar and recycler view in
 * the inflated layout and assigns them to the fragment, and unbind clears them.
 */
package com.ralnevik.workoutapp.rpe;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class RpeFragment_ViewBinding implements Unbinder {
  public RpeFragment target;

  public RpeFragment_ViewBinding(RpeFragment target, View source) {
    this.target = target;

    // Fails at bind time if either id is missing or holds a view of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rpeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rpe_recycler_view, "field 'rpeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RpeFragment target = this.target;
    // unbind can run only once, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rpeRecyclerView = null;
  }
}
