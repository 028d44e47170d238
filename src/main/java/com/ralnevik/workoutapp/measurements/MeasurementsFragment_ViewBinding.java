/*
 * Fills the fragment's toolbar and list fields from its inflated view and clears them again on
 * unbind. Each lookup fails with an error naming the field if the id is missing or the view has
 * another type.
 */
package com.ralnevik.workoutapp.measurements;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class MeasurementsFragment_ViewBinding implements Unbinder {

    public MeasurementsFragment target;

    public MeasurementsFragment_ViewBinding(MeasurementsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.measurementsRecyclerView = Utils.findRequiredViewAsType(source, R.id.measurements_recycler_view,
                "field 'measurementsRecyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        MeasurementsFragment target = this.target;
        // unbind works once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.measurementsRecyclerView = null;
    }
}
