/*
 * Finds the toolbar and recycler view in the inflated root by id and assigns them to the
 * fragment's fields. Utils.findRequiredViewAsType fails if a view is missing or has another type.
 * unbind nulls the same fields.
 */
package com.ralnevik.workoutapp.equipment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class EquipmentFragment_ViewBinding implements Unbinder {

    public EquipmentFragment target;

    public EquipmentFragment_ViewBinding(EquipmentFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.equipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipment_recycler_view, "field 'equipmentRecyclerView'", EpoxyRecyclerView.class);
    }

    @Override
    public void unbind() {
        EquipmentFragment target = this.target;
        // Because target is nulled on the first call, a second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.equipmentRecyclerView = null;
    }
}
