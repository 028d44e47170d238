/*
 * Connects ShareWorkoutSessionNameModel.Holder to its layout. The constructor looks up the name
 * text view in the given view. unbind nulls the field and the target, which makes a second unbind
 * throw.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ShareWorkoutSessionNameModel$Holder_ViewBinding implements Unbinder {

    public ShareWorkoutSessionNameModel.Holder target;

    public ShareWorkoutSessionNameModel$Holder_ViewBinding(ShareWorkoutSessionNameModel.Holder target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is missing or the view is not a
        // TextView.
        target.workoutSessionNameTextView = Utils.findRequiredViewAsType(source, R.id.workout_session_name_text_view, "field 'workoutSessionNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareWorkoutSessionNameModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workoutSessionNameTextView = null;
    }
}
