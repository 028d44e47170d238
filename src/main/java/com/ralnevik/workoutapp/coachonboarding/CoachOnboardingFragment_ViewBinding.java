/*
 * Looks up the onboarding fragment's recycler view and get-started button by id and assigns them
 * to its fields. unbind clears both fields again. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, so the layout must contain both ids.
 */
package com.ralnevik.workoutapp.coachonboarding;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

public class CoachOnboardingFragment_ViewBinding implements Unbinder {
  private CoachOnboardingFragment target;

  public CoachOnboardingFragment_ViewBinding(CoachOnboardingFragment target, View source) {
    this.target = target;

    target.coachOnboardingRecyclerView = Utils.findRequiredViewAsType(source, R.id.coach_onboarding_recycler_view, "field 'coachOnboardingRecyclerView'", RecyclerView.class);
    target.getStartedButton = Utils.findRequiredViewAsType(source, R.id.get_started_button, "field 'getStartedButton'", Button.class);
  }

  @Override
  public void unbind() {
    CoachOnboardingFragment target = this.target;
    // unbind works once only. Because target is set to null before the fields are cleared, a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachOnboardingRecyclerView = null;
    target.getStartedButton = null;
  }
}
