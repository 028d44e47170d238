/*
 * Binds the marker's two text views by id from the source view and clears them on unbind. Both
 * lookups are required, so a layout missing either id fails at construction. Because the first
 * unbind clears target, a second one throws IllegalStateException.
 */
package com.ralnevik.workoutapp.schedulestatistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ScheduleStatisticsMarkerView_ViewBinding implements Unbinder {
    public ScheduleStatisticsMarkerView target;

    public ScheduleStatisticsMarkerView_ViewBinding(ScheduleStatisticsMarkerView target, View source) {
        this.target = target;

        target.primaryTextView = Utils.findRequiredViewAsType(source, R.id.primary_text_view, "field 'primaryTextView'", TextView.class);
        target.secondaryTextView = Utils.findRequiredViewAsType(source, R.id.secondary_text_view, "field 'secondaryTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ScheduleStatisticsMarkerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields are cleared after the null check, so the views are released only on the
        // first unbind.
        target.primaryTextView = null;
        target.secondaryTextView = null;
    }
}
