/*
 * Connects BuildSchedulesFragment's view fields to views under a given root. The constructor looks
 * up each required view by id and expected type and assigns it, and unbind clears the same five
 * fields again. An instance can be unbound only once.
 */
package com.ralnevik.workoutapp.onboarding.buildschedules;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class BuildSchedulesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. It is null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  public BuildSchedulesFragment target;

  public BuildSchedulesFragment_ViewBinding(BuildSchedulesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view has another
    // type. The quoted field name is used to build that error message.
    target.buildSchedulesRecyclerView = Utils.findRequiredViewAsType(source, R.id.build_schedules_recycler_view, "field 'buildSchedulesRecyclerView'", EpoxyRecyclerView.class);
    target.bottomContainerLayout = Utils.findRequiredViewAsType(source, R.id.bottom_container_layout, "field 'bottomContainerLayout'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    BuildSchedulesFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views while the fragment itself
    // lives on.
    target.buildSchedulesRecyclerView = null;
    target.bottomContainerLayout = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.continueButton = null;
  }
}
