/*
 * Drives a view that picks at most one equipment option. It shows a fixed set of eight options
 * with the current choice highlighted. A pick is then reported back to the view and the view is
 * closed. Selection state lives only in selectedOption, which null means "none".
 */
package unnamed;

import com.ralnevik.workoutapp.data.model.EquipmentOption;

public class EquipmentFilterPresenter implements EquipmentPresenter {

    public final EquipmentFilterView presenter;

    public EquipmentOption selectedOption;

    public EquipmentFilterPresenter(EquipmentFilterView presenter,
                                    EquipmentOption selectedOption) {
        this.presenter = presenter;
        this.selectedOption = selectedOption;
        // The presenter registers itself with the view here, so the view can call back once
        // construction is done.
        this.presenter.setPresenter(this);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadOptions() {
        // The option order here is the order the view receives.
        EquipmentOption[] equipmentOptionArray = new EquipmentOption[] {
                EquipmentOption.BARBELLS,
                EquipmentOption.DUMBBELLS,
                EquipmentOption.KETTLEBELLS,
                EquipmentOption.MACHINES,
                EquipmentOption.RESISTANCE_BANDS,
                EquipmentOption.TRX,
                EquipmentOption.LANDMINE,
                EquipmentOption.BODYWEIGHT
        };

        presenter.showEquipmentOptions(equipmentOptionArray, selectedOption);
    }

    @Override
    public void toggleOption(EquipmentOption equipmentOption) {
        // Picking the option that is already selected clears it. For example, selected DUMBBELLS
        // plus a toggle of DUMBBELLS gives null, while a toggle of TRX gives TRX.
        if (selectedOption == equipmentOption) {
            selectedOption = null;
        } else {
            selectedOption = equipmentOption;
        }

        presenter.onOptionSelected(selectedOption);
        // The view is closed after every toggle, so at most one change is made per opening.
        presenter.close();
    }

}
