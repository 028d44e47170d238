/*
 * Connects EquipmentModel.Holder's recycler view and next button to views in an inflated layout.
 * The constructor does the lookups and unbind releases them.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class EquipmentModel$Holder_ViewBinding implements Unbinder {
  private EquipmentModel.Holder target;

  public EquipmentModel$Holder_ViewBinding(EquipmentModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the given field description if the id is missing or
    // the view is not of the requested type.
    target.equipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipment_recycler_view, "field 'equipmentRecyclerView'", RecyclerView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    EquipmentModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
    this.target = null;

    target.equipmentRecyclerView = null;
    target.nextButton = null;
  }
}
