/*
 * Connects DiscoverSchedulesFragment's view fields to views under a given root. The constructor
 * looks up each required view by id and expected type and assigns it, and unbind clears those same
 * five fields. Each instance can be unbound only once.
 */
package com.ralnevik.workoutapp.onboarding.discoverschedules;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class DiscoverSchedulesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null. A later unbind checks for that null to
   * detect a repeat.
   */
  public DiscoverSchedulesFragment target;

  public DiscoverSchedulesFragment_ViewBinding(DiscoverSchedulesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing under source or the view has a different
    // type. The quoted field name is put into that error.
    target.discoverSchedulesRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_schedules_recycler_view, "field 'discoverSchedulesRecyclerView'", EpoxyRecyclerView.class);
    target.bottomContainerLayout = Utils.findRequiredViewAsType(source, R.id.bottom_container_layout, "field 'bottomContainerLayout'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    DiscoverSchedulesFragment target = this.target;
    // Calling unbind a second time finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views, so the views can be
    // freed while the fragment object remains.
    target.discoverSchedulesRecyclerView = null;
    target.bottomContainerLayout = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.continueButton = null;
  }
}
