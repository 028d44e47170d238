/*
 * Binds and releases the start button of a CoachModel.Holder. The constructor looks the button up
 * in the given source view, and unbind clears the field, so each binding instance can be unbound
 * only once.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class CoachModel$Holder_ViewBinding implements Unbinder {
    public CoachModel.Holder target;

    public CoachModel$Holder_ViewBinding(CoachModel.Holder target, View source) {
        this.target = target;

        target.startButton = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'startButton'", Button.class);
    }

    @Override
    public void unbind() {
        CoachModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startButton = null;
    }
}
