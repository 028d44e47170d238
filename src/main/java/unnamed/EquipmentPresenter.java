/*
 * Lifecycle hooks onStart and onStop, a load of the options, and a toggle for one option.
 */
package unnamed;

import com.ralnevik.workoutapp.data.model.EquipmentOption;

/**
 * Presenter of the equipment filter sheet (EquipmentFilterPresenter).
 */
public interface EquipmentPresenter {

    void onStop();

    void onStart();

    void loadOptions();

    void toggleOption(EquipmentOption equipmentOption);
}
