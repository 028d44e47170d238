/*
 * Pairs a plate with how many of it go on one side of the bar, as produced by the plate
 * calculation; both values are fixed at construction.
 */
package com.ralnevik.workoutapp.platecalculator;

import com.ralnevik.workoutapp.common.data.local.model.Plate;

public class PlatePerSide {

    private final int numberOfPlates;
    private final Plate plate;

    public PlatePerSide(int numberOfPlates, Plate plate) {
        this.numberOfPlates = numberOfPlates;
        this.plate = plate;
    }

    public int getNumberOfPlates() {
        return numberOfPlates;
    }

    public Plate getPlate() {
        return plate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof PlatePerSide))
            return false;

        PlatePerSide other = (PlatePerSide) obj;
        // Equal when both counts match and the plates are equal by Plate's own equals.
        return numberOfPlates == other.getNumberOfPlates() && plate.equals(other.getPlate());
    }

}
