/*
 * Binds the fragment's toolbar and recycler view fields to views from its layout and clears both
 * fields again on unbind.
 */
package com.ralnevik.workoutapp.coachupgrade;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class CoachUpgradeFragment_ViewBinding implements Unbinder {
  private CoachUpgradeFragment target;

  public CoachUpgradeFragment_ViewBinding(CoachUpgradeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type, and the description
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coachUpgradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.coach_upgrade_recycler_view, "field 'coachUpgradeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoachUpgradeFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.coachUpgradeRecyclerView = null;
  }
}
