/*
 * Binds the activity's toolbar field to the view with a fixed id found under the given source
 * view, and clears it on unbind. A second unbind throws IllegalStateException because the first
 * one nulls the target.
 */
package com.ralnevik.workoutapp.coachsettings;

import butterknife.internal.Utils;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

public class CoachSettingsActivity_ViewBinding implements Unbinder {
    private CoachSettingsActivity target;

    public CoachSettingsActivity_ViewBinding(CoachSettingsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, 2131297202, "field 'toolbar'", Toolbar.class);
    }

    public void unbind() {
        CoachSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
    }
}
