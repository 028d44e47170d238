/*
 * Wires the four views of a ScheduleModel.Holder: the cover image, the name text, the overview
 * text and the lock layout. Each is found by id in the item view and cast to its declared type.
 * unbind nulls all four and clears target, so calling it twice throws IllegalStateException.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ScheduleModel$Holder_ViewBinding implements Unbinder {
    public ScheduleModel.Holder target;

    public ScheduleModel$Holder_ViewBinding(ScheduleModel.Holder target, View source) {
        this.target = target;

        // If any id is absent, or the view has another type, findRequiredViewAsType throws an
        // IllegalStateException quoting the field description, so the layout must contain all four
        // views.
        target.coverPhotoImageView = Utils.findRequiredViewAsType(source, R.id.cover_photo_image_view, "field 'coverPhotoImageView'", ImageView.class);
        target.scheduleNameTextView = Utils.findRequiredViewAsType(source, R.id.schedule_name_text_view, "field 'scheduleNameTextView'", TextView.class);
        target.scheduleOverviewTextView = Utils.findRequiredViewAsType(source, R.id.schedule_overview_text_view, "field 'scheduleOverviewTextView'", TextView.class);
        target.lockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'lockLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ScheduleModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverPhotoImageView = null;
        target.scheduleNameTextView = null;
        target.scheduleOverviewTextView = null;
        target.lockLayout = null;
    }
}
