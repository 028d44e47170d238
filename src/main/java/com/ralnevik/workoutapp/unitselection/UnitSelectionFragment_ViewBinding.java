/*
 * Connects UnitSelectionFragment to its layout. The constructor finds the toolbar, the weight and
 * distance radio groups and the save button under the source view, and writes them into the
 * fragment's fields. Each lookup fails with an error naming the field when the id is missing or
 * the view has another type. unbind() clears the fragment's references, and calling it twice
 * throws because the stored target is nulled first.
 */
package com.ralnevik.workoutapp.unitselection;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

public class UnitSelectionFragment_ViewBinding implements Unbinder {
  private UnitSelectionFragment target;

  public UnitSelectionFragment_ViewBinding(UnitSelectionFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.unit_selection_toolbar, "field 'toolbar'", Toolbar.class);
    target.weightRadioGroup = Utils.findRequiredViewAsType(source, R.id.weight_radio_group, "field 'weightRadioGroup'", RadioGroup.class);
    target.distanceRadioGroup = Utils.findRequiredViewAsType(source, R.id.distance_radio_group, "field 'distanceRadioGroup'", RadioGroup.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    UnitSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.weightRadioGroup = null;
    target.distanceRadioGroup = null;
    target.saveButton = null;
  }
}
