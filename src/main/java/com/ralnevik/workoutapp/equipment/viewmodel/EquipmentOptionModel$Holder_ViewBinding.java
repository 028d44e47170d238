/*
 * Fills the four view fields of an EquipmentOptionModel.Holder from a row's root view by id. Each
 * lookup requires the view to exist with the declared type, so bind can use the fields without
 * null checks. unbind clears the fields once and rejects a second call.
 */
package com.ralnevik.workoutapp.equipment.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class EquipmentOptionModel$Holder_ViewBinding implements Unbinder {

    public EquipmentOptionModel.Holder target;

    public EquipmentOptionModel$Holder_ViewBinding(EquipmentOptionModel.Holder target, View source) {
        this.target = target;

        // The container is the view whose background bind swaps to show selection, so it must be a
        // ViewGroup in the row layout.
        target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", ViewGroup.class);
        target.equipmentNameTextView = Utils.findRequiredViewAsType(source, R.id.equipment_name_text_view, "field 'equipmentNameTextView'", TextView.class);
        target.equipmentImageView = Utils.findRequiredViewAsType(source, R.id.equipment_image_view, "field 'equipmentImageView'", ImageView.class);
        // The no-equipment text is a separate view that bind shows in place of the name and image.
        target.noEquipmentTextView = Utils.findRequiredViewAsType(source, R.id.no_equipment_text_view, "field 'noEquipmentTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        EquipmentOptionModel.Holder target = this.target;
        // Because target is set to null on the first call, a repeated unbind throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerView = null;
        target.equipmentNameTextView = null;
        target.equipmentImageView = null;
        target.noEquipmentTextView = null;
    }
}
