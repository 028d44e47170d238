/*
 * Declares the single presenter action of unit selection: saving the chosen weight and distance
 * units.
 */
package com.ralnevik.workoutapp.unitselection;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

public interface UnitSelectionContract$Presenter extends BasePresenter {

    void saveUnitPreferences(MeasurementUnit weightUnit, MeasurementUnit distanceUnit);

}
