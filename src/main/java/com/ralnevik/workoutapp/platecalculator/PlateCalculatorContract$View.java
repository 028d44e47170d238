/*
 * Lists what the plate calculator presenter can tell its screen: draw bars and plates with the
 * weight increment and unit, show the per-side result, open the add forms, and switch the
 * empty-state messages.
 */
package com.ralnevik.workoutapp.platecalculator;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Bar;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.data.local.model.Plate;

import java.util.List;

public interface PlateCalculatorContract$View extends BaseView<PlateCalculatorContract$Presenter> {

    void updateView(List<Bar> bars, List<Plate> plates, float incrementValue, MeasurementUnit measurementUnit);

    /**
     * Gets an empty list whenever the presenter shows an empty-state message.
     */
    void updatePlatesPerSide(List<PlatePerSide> platesPerSide);

    void showAddBarView(MeasurementUnit measurementUnit);

    void showAddPlateView(MeasurementUnit measurementUnit);

    void showNoPlatesMessage();

    void showEmptyWeightMessage();

    void hideEmptyMessage();

    void updateUsageText(int remainingUsage);

}
