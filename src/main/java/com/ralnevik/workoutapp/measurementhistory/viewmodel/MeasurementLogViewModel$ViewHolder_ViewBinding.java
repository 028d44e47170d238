/*
 * Connects a measurement-log row holder to its views: the constructor looks up the date text,
 * value text and menu button inside the row view and stores them in the holder's fields, and
 * unbind clears them again.
 */
package com.ralnevik.workoutapp.measurementhistory.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class MeasurementLogViewModel$ViewHolder_ViewBinding implements Unbinder {
    public MeasurementLogViewModel.ViewHolder target;

    /**
     * Each lookup throws if the id is absent from source or the view is not of the requested type,
     * so a layout missing any of the three ids fails here rather than at first use.
     */
    public MeasurementLogViewModel$ViewHolder_ViewBinding(MeasurementLogViewModel.ViewHolder target, View source) {
        this.target = target;

        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
        target.valueTextView = Utils.findRequiredViewAsType(source, R.id.value_text_view, "field 'valueTextView'", TextView.class);
        target.popupMenuButton = Utils.findRequiredViewAsType(source, R.id.popup_menu_button, "field 'popupMenuButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        MeasurementLogViewModel.ViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind call finds null and throws
        // instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTextView = null;
        target.valueTextView = null;
        target.popupMenuButton = null;
    }
}
