/*
 * Binds the fragment's recycler view from the inflated layout and clears it on unbind.
 * Construction fails if that id is missing or holds another view type. A second unbind throws
 * IllegalStateException.
 */
package com.ralnevik.workoutapp.schedulestatistics;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ScheduleStatisticsFragment_ViewBinding implements Unbinder {
    public ScheduleStatisticsFragment target;

    public ScheduleStatisticsFragment_ViewBinding(ScheduleStatisticsFragment target, View source) {
        this.target = target;

        target.scheduleStatisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_statistics_recycler_view, "field 'scheduleStatisticsRecyclerView'", EpoxyRecyclerView.class);
    }

    @Override
    public void unbind() {
        ScheduleStatisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field makes any repeat call hit the check above.
        this.target = null;

        target.scheduleStatisticsRecyclerView = null;
    }
}
