/*
 * Binds DashboardFragment's tab layout and pager fields to views in the inflated layout, and
 * clears them again. The constructor throws at once if either id is missing or has the wrong view
 * type. unbind nulls the fields and can succeed only once, because a second call throws
 * IllegalStateException.
 */
package com.ralnevik.workoutapp.dashboard;

import android.view.View;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ScrollableViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class DashboardFragment_ViewBinding implements Unbinder {
    public DashboardFragment target;

    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        this.target = target;

        target.dashboardTabLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_tab_layout, "field 'dashboardTabLayout'", TabLayout.class);
        target.dashboardViewPager = Utils.findRequiredViewAsType(source, R.id.dashboard_view_pager, "field 'dashboardViewPager'", ScrollableViewPager.class);
    }

    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind fail the check above.
        this.target = null;

        target.dashboardTabLayout = null;
        target.dashboardViewPager = null;
    }
}
