/*
 * Finds the workout image, name text and lock icon of a ScheduleWorkoutModel.Holder by id inside
 * the item view, and nulls them on unbind. A missing or mistyped view makes the constructor throw
 * with the quoted field name.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ScheduleWorkoutModel$Holder_ViewBinding implements Unbinder {
    public ScheduleWorkoutModel.Holder target;

    public ScheduleWorkoutModel$Holder_ViewBinding(ScheduleWorkoutModel.Holder target, View source) {
        this.target = target;

        target.workoutImageView = Utils.findRequiredViewAsType(source, R.id.workout_image_view, "field 'workoutImageView'", ImageView.class);
        target.workoutNameTextView = Utils.findRequiredViewAsType(source, R.id.workout_name_text_view, "field 'workoutNameTextView'", TextView.class);
        target.lockImageView = Utils.findRequiredViewAsType(source, R.id.lock_image_view, "field 'lockImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScheduleWorkoutModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call hits the check above and throws.
        this.target = null;

        target.workoutImageView = null;
        target.workoutNameTextView = null;
        target.lockImageView = null;
    }
}
