/*
 * Receives every option together with the one currently chosen so it can mark it, reports a pick
 * back through onOptionSelected, and closes when told.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.EquipmentOption;

/**
 * The equipment filter sheet (EquipmentFragment): shows the options, reports the chosen one and
 * closes.
 */
public interface EquipmentFilterView extends BaseView<EquipmentPresenter> {

    void showEquipmentOptions(EquipmentOption[] equipmentOptions, EquipmentOption selectedEquipmentOption);

    void onOptionSelected(EquipmentOption equipmentOption);

    void close();
}
