/*
 * Connects a CalendarModel.Holder to its inflated view. The constructor finds the calendar by id
 * and stores it in the holder, and unbind clears that reference again.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.view.View;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.Utils;

public class CalendarModel$Holder_ViewBinding implements Unbinder {
    public CalendarModel.Holder target;

    public CalendarModel$Holder_ViewBinding(CalendarModel.Holder target, View source) {
        this.target = target;

        // Throws if the view has no child with this id or the child is not a MaterialCalendarView.
        // The quoted field name is used in that error message.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view,
                "field 'calendarView'", MaterialCalendarView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the holder reachable after the field is nulled. Because the field
        // is nulled, a second unbind call fails the null check and throws.
        CalendarModel.Holder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.calendarView = null;
    }
}
