/*
 * Connects a WorkoutSessionModel.Holder to its inflated view. The constructor finds the two
 * timeline images and the three text views by id and assigns them to the holder's package-visible
 * fields. unbind nulls all five and can succeed only once per binding object.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class WorkoutSessionModel$Holder_ViewBinding implements Unbinder {
    public WorkoutSessionModel.Holder target;

    public WorkoutSessionModel$Holder_ViewBinding(WorkoutSessionModel.Holder target, View source) {
        this.target = target;

        // Every lookup throws if its id is absent or the view is not of the stated type. A layout
        // missing any of the five views therefore fails when it is bound.
        target.timelineCircleImageView = Utils.findRequiredViewAsType(source, R.id.timeline_circle_image_view,
                "field 'timelineCircleImageView'", ImageView.class);
        target.timelineLineImageView = Utils.findRequiredViewAsType(source, R.id.timeline_line_image_view,
                "field 'timelineLineImageView'", ImageView.class);
        target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.start_date_text_view,
                "field 'startDateTextView'", TextView.class);
        target.workoutSessionNameTextView = Utils.findRequiredViewAsType(source, R.id.workout_session_name_text_view,
                "field 'workoutSessionNameTextView'", TextView.class);
        target.notesTextView = Utils.findRequiredViewAsType(source, R.id.notes_text_view,
                "field 'notesTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taking a local reference before clearing the field lets the holder's views still be
        // nulled. It also makes a second unbind call fail with an IllegalStateException.
        WorkoutSessionModel.Holder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.timelineCircleImageView = null;
        target.timelineLineImageView = null;
        // All five fields are cleared, so the holder keeps no view references after unbinding.
        target.startDateTextView = null;
        target.workoutSessionNameTextView = null;
        target.notesTextView = null;
    }
}
