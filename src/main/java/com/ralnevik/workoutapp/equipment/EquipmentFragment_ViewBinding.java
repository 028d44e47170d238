package com.ralnevik.workoutapp.equipment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;

import unnamed.ViewBindingUtils;

/**
 * Copies the toolbar and equipment grid from the inflated root into the fragment's fields. Both
 * ids must exist in that layout.
 */
public class EquipmentFragment_ViewBinding implements Unbinder {

    public EquipmentFragment target;

    public EquipmentFragment_ViewBinding(EquipmentFragment target, View source) {
        this.target = target;

        target.toolbar = ViewBindingUtils.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.equipmentRecyclerView = ViewBindingUtils.findViewAsType(source, R.id.equipment_recycler_view, "field 'equipmentRecyclerView'", EpoxyRecyclerView.class);
    }
}
