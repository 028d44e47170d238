/*
 * Lists what the plate calculator screen asks of its presenter: loading bars and plates, toggling
 * bar selection and plate availability, deleting either, opening the add forms, and computing
 * plates per side.
 */
package com.ralnevik.workoutapp.platecalculator;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.common.data.local.model.Bar;
import com.ralnevik.workoutapp.common.data.local.model.Plate;

public interface PlateCalculatorContract$Presenter extends BasePresenter {

    void loadPlateCalculator();

    void setBarSelected(Bar bar, boolean selected);

    void setPlateAvailability(Plate plate, boolean available);

    void deleteBar(Bar bar);

    void deletePlate(Plate plate);

    void loadAddBarView();

    void loadAddPlateView();

    /**
     * A null weight means no weight was entered.
     */
    void calculatePlatesPerSide(Float totalWeight);

}
