/*
 * Looks up the four views of an equipment tile (container, name label, image and no-equipment
 * label) and stores them in EquipmentOptionModel.Holder. Unbind clears them again.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class EquipmentOptionModel$Holder_ViewBinding implements Unbinder {
  private EquipmentOptionModel.Holder target;

  public EquipmentOptionModel$Holder_ViewBinding(EquipmentOptionModel.Holder target, View source) {
    this.target = target;

    // The description string goes into the exception thrown when the id is absent or the view has
    // another type, so a layout mismatch is reported by field name.
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", ViewGroup.class);
    target.equipmentNameTextView = Utils.findRequiredViewAsType(source, R.id.text_view_equipment_name, "field 'equipmentNameTextView'", TextView.class);
    target.equipmentImageView = Utils.findRequiredViewAsType(source, R.id.image_view_equipment, "field 'equipmentImageView'", ImageView.class);
    target.noEquipmentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_no_equipment, "field 'noEquipmentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentOptionModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws rather than passing quietly.
    this.target = null;

    target.containerView = null;
    target.equipmentNameTextView = null;
    target.equipmentImageView = null;
    target.noEquipmentTextView = null;
  }
}
