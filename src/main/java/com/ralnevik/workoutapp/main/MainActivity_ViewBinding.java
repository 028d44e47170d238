/*
 * Looks up MainActivity's root layout, content frame and bottom navigation view in an inflated
 * view tree and assigns them to the activity's fields, then clears them again in unbind. Each
 * lookup throws if its id is missing or the view has another type, so a layout change surfaces
 * when binding runs.
 */
package com.ralnevik.workoutapp.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rootLayout =
        Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.contentFrameLayout =
        Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrameLayout'", FrameLayout.class);
    target.bottomNavigationView =
        Utils.findRequiredViewAsType(
            source,
            R.id.bottom_navigation_view,
            "field 'bottomNavigationView'",
            BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.contentFrameLayout = null;
    target.bottomNavigationView = null;
  }
}
