/*
 * Connects a MeasurementViewModel.ViewHolder to the views of one inflated row. The constructor
 * finds each of the five views by id and stores it in the holder's fields, and unbind clears them.
 * The quoted field names appear in the error raised when a required view is missing or has the
 * wrong type.
 */
package com.ralnevik.workoutapp.measurements.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class MeasurementViewModel$ViewHolder_ViewBinding implements Unbinder {

    public MeasurementViewModel.ViewHolder target;

    public MeasurementViewModel$ViewHolder_ViewBinding(
            MeasurementViewModel.ViewHolder target, View source) {
        this.target = target;

        // The container is typed only as a ViewGroup; ViewHolder.bind later casts its background
        // to a GradientDrawable.
        target.measurementImageViewContainer = Utils.findRequiredViewAsType(source, R.id.measurement_image_view_container,
                "field 'measurementImageViewContainer'",
                ViewGroup.class);
        target.measurementImageView = Utils.findRequiredViewAsType(source, R.id.measurement_image_view,
                "field 'measurementImageView'",
                ImageView.class);
        target.measurementNameTextView = Utils.findRequiredViewAsType(source, R.id.measurement_name_text_view,
                "field 'measurementNameTextView'",
                TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.popupMenuButton = Utils.findRequiredViewAsType(source, R.id.popup_menu_button, "field 'popupMenuButton'",
                ImageButton.class);
    }

    @Override
    public void unbind() {
        MeasurementViewModel.ViewHolder target = this.target;
        // Guards against a second unbind; the target reference is cleared before the holder's
        // fields, so any later call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.measurementImageViewContainer = null;
        target.measurementImageView = null;
        target.measurementNameTextView = null;
        target.checkBox = null;
        target.popupMenuButton = null;
    }
}
