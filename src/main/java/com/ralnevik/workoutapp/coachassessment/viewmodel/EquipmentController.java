/*
 * Builds the equipment-selection grid: a headline and five tappable tiles, four naming equipment
 * and one standing for none. Each build marks tiles selected from the current option list, while a
 * tap only tells the listener. A tile's look changes only after the caller passes a new list to
 * setSelectedEquipmentOptions, which requests a rebuild.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.data.model.EquipmentOption;

import java.util.List;

public class EquipmentController extends EpoxyController {

  HeadlineModel2 headlineModel;

  EquipmentOptionModel_ barbellsOptionModel;

  EquipmentOptionModel_ dumbbellsOptionModel;

  EquipmentOptionModel_ cableMachinesOptionModel;

  EquipmentOptionModel_ weightMachinesOptionModel;

  EquipmentOptionModel_ noEquipmentOptionModel;

  private Context context;
  private EquipmentListener listener;
  /**
   * Held by reference and read with contains and isEmpty on every build.
   */
  private List<EquipmentOption> selectedEquipmentOptions;

  public EquipmentController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels() {
    headlineModel
        .text(context.getString(2131886336))
        .spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount) // spans the full row
        .addTo(this);
    // With three grid spans and one span per tile, barbells, dumbbells and cable machines fill one
    // row and the last two tiles share the next.
    barbellsOptionModel
        .text(context.getString(2131886163))
        .imageResId(2131231049)
        .selected(selectedEquipmentOptions.contains(EquipmentOption.BARBELLS))
        .clickListener(v -> listener.onEquipmentOptionSelected(EquipmentOption.BARBELLS))
        .addTo(this);
    dumbbellsOptionModel
        .text(context.getString(2131886306))
        .imageResId(2131231051)
        .selected(selectedEquipmentOptions.contains(EquipmentOption.DUMBBELLS))
        .clickListener(v -> listener.onEquipmentOptionSelected(EquipmentOption.DUMBBELLS))
        .addTo(this);
    cableMachinesOptionModel
        .text(context.getString(2131886185))
        .imageResId(2131231053)
        .selected(selectedEquipmentOptions.contains(EquipmentOption.CABLE_MACHINES))
        .clickListener(v -> listener.onEquipmentOptionSelected(EquipmentOption.CABLE_MACHINES))
        .addTo(this);
    weightMachinesOptionModel
        .text(context.getString(2131886972))
        .imageResId(2131231054)
        .selected(selectedEquipmentOptions.contains(EquipmentOption.WEIGHT_MACHINES))
        .clickListener(v -> listener.onEquipmentOptionSelected(EquipmentOption.WEIGHT_MACHINES))
        .addTo(this);
    // No text is set, so EquipmentOptionModel.bind shows its no-equipment label. It is selected
    // only when the list is empty, so it is never selected together with one of the four equipment
    // tiles.
    noEquipmentOptionModel
        .selected(selectedEquipmentOptions.isEmpty())
        .clickListener(v -> listener.onNoEquipmentSelected())
        .addTo(this);
  }

  /**
   * Click lambdas read this field when tapped, not when built, so changing it needs no rebuild.
   */
  public void setListener(EquipmentListener listener) {
    this.listener = listener;
  }

  public void setSelectedEquipmentOptions(List<EquipmentOption> selectedEquipmentOptions) {
    this.selectedEquipmentOptions = selectedEquipmentOptions;
    // The list is assigned before the request, so the build always reads the new one.
    requestModelBuild();
  }

  public interface EquipmentListener {
    void onEquipmentOptionSelected(EquipmentOption equipmentOption);

    void onNoEquipmentSelected();
  }
}
