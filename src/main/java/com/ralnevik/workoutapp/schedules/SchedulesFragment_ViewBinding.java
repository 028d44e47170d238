/*
 * Fills the fragment's two view fields from an inflated layout and clears them again. The
 * constructor looks up the recycler view and the floating button by id, requiring each to exist
 * with the expected type. unbind nulls both fields and may run only once per binding.
 */
package com.ralnevik.workoutapp.schedules;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import butterknife.internal.Utils;

public class SchedulesFragment_ViewBinding implements Unbinder {
    public SchedulesFragment target;

    public SchedulesFragment_ViewBinding(SchedulesFragment target, View source) {
        this.target = target;

        target.schedulesRecyclerView =
            Utils.findRequiredViewAsType(source, R.id.schedules_recycler_view, "field 'schedulesRecyclerView'", EpoxyRecyclerView.class);
        target.fab =
            Utils.findRequiredViewAsType(source, R.id.fab_add_schedule, "field 'fab'", ExtendedFloatingActionButton.class);
    }

    @Override
    public void unbind() {
        SchedulesFragment target = this.target;
        // The first call cleared target, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.schedulesRecyclerView = null;
        target.fab = null;
    }
}
