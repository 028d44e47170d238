/*
 * Connects MeasurementInputFragment to the views of its dialog layout: the constructor looks up
 * five views by id in the inflated source and stores them in the fragment's fields, and unbind
 * nulls those fields and drops the link to the fragment.
 */
package com.ralnevik.workoutapp.measurementinput;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.NumberPicker;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class MeasurementInputFragment_ViewBinding implements Unbinder {
    public MeasurementInputFragment target;

    public MeasurementInputFragment_ViewBinding(MeasurementInputFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // fragment's dialog layout must therefore contain all five ids.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text_view, "field 'errorTextView'", TextView.class);
        target.numberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'numberPicker'", NumberPicker.class);
        target.dateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.date_text_input_layout, "field 'dateTextInputLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        MeasurementInputFragment target = this.target;
        // Clearing target first makes any second unbind call throw rather than run again on an
        // already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.toolbar = null;
        target.errorTextView = null;
        target.numberPicker = null;
        target.dateTextInputLayout = null;
    }
}
