/*
 * Turns the array of equipment options into one Epoxy row per option, marks the row whose option
 * is the stored selection, and routes each row click to the listener given at construction. The
 * two setters only store values. Rows change only when a later build runs, so callers set both
 * values and then request a build.
 */
package com.ralnevik.workoutapp.equipment;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.data.model.EquipmentOption;
import com.ralnevik.workoutapp.equipment.viewmodel.EquipmentOptionEpoxyModel;

import unnamed.EquipmentMuscleIcons;
import unnamed.WorkoutTextFormatter;

public class EquipmentController extends EpoxyController {

    private EquipmentOption selectedEquipmentOption;
    private EquipmentOption[] equipmentOptions;
    private EquipmentOptionListener listener;
    private Context context;

    public EquipmentController(Context context, EquipmentOptionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface EquipmentOptionListener {
        void onEquipmentOptionClicked(EquipmentOption equipmentOption);
    }

    @Override
    public void buildModels() {
        // The options array must be set before any build runs, because the loop reads it without a
        // null check. Selection is tested with ==, so a row is marked only when it holds the very
        // object stored as the selection.
        for (final EquipmentOption option : equipmentOptions) {
            new EquipmentOptionEpoxyModel()
                    .id(option.name())
                    .setEquipmentName(WorkoutTextFormatter.equipmentOptionLabel(context, option))
                    .setEquipmentImageResource(EquipmentMuscleIcons.getEquipmentDrawable(option))
                    .setSelected(option == selectedEquipmentOption)
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each listener captures its own loop option, so a click reports the
                            // option of that row rather than the current selection.
                            listener.onEquipmentOptionClicked(option);
                        }
                    })
                    .addTo(this);
        }
    }

    public void setEquipmentOptions(EquipmentOption[] equipmentOptions) {
        this.equipmentOptions = equipmentOptions;
    }

    public void setSelectedEquipmentOption(EquipmentOption equipmentOption) {
        selectedEquipmentOption = equipmentOption;
    }
}
