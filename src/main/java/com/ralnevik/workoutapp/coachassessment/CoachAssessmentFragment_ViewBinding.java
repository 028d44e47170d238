/*
 * Binds the fragment's toolbar, progress bar and recycler view from the inflated view by id,
 * throwing if any view is missing or of another type. Unbind clears those fields again.
 */
package com.ralnevik.workoutapp.coachassessment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class CoachAssessmentFragment_ViewBinding implements Unbinder {
  private CoachAssessmentFragment target;

  @UiThread
  public CoachAssessmentFragment_ViewBinding(CoachAssessmentFragment target, View source) {
    this.target = target;

    // Each lookup passes the field's name so that a failed binding's error says which field it
    // was.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.coachAssessmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.coach_assessment_recycler_view, "field 'coachAssessmentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachAssessmentFragment target = this.target;
    // A second unbind throws; target is cleared first so the fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.coachAssessmentRecyclerView = null;
  }
}
