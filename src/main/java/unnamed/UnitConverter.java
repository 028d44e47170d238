/*
 * convert first returns, untouched, a null value, equal units or units that isSameUnit puts in
 * different kinds. Otherwise it multiplies or divides by one factor per pair, so a round trip
 * gives back the start value up to float rounding.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

/**
 * Converts weights (lbs, kg), distances (mi, km) and body sizes (in, cm) between the units of one
 * kind.
 */
public final class UnitConverter {

    /**
     * Multiply inches by this to get centimetres.
     */
    public static final float INCH_TO_CM = 2.54f;

    private UnitConverter() {
    }

    /**
     * A null value gives null. The value is returned unchanged when either unit is null or the
     * units are of different kinds, so nothing is converted that cannot be.
     */
    public static Float convert(Float value, MeasurementUnit from, MeasurementUnit to) {
        // Equal units return the very value passed in, with no arithmetic.
        if (value == null || from == to || !isSameUnit(from, to)) {
            return value;
        }
        switch (from) {
            // The first unit of each pair multiplies by its factor, and its partner divides by it.
            case POUNDS:
                return value * MeasurementUnit.POUND_TO_KG;
            case KILOGRAMS:
                return value / MeasurementUnit.POUND_TO_KG;
            case MILES:
                return value * MeasurementUnit.MILE_TO_KM;
            case KILOMETRES:
                return value / MeasurementUnit.MILE_TO_KM;
            case INCHES:
                // E.g. 10 in becomes 25.4 cm, and 25.4 cm divides back to 10 in.
                return value * INCH_TO_CM;
            case CENTIMETRES:
                return value / INCH_TO_CM;
            // Reached only by units outside the three pairs, which come back unchanged.
            default:
                return value;
        }
    }

    /**
     * True when both units measure the same kind of thing, for example kg and lbs; false when
     * either is null.
     */
    public static boolean isSameUnit(MeasurementUnit first, MeasurementUnit second) {
        return first != null && second != null && kind(first) == kind(second);
    }

    /**
     * The group numbers are only compared with each other, and any unit outside the three pairs
     * falls into group 3.
     */
    private static int kind(MeasurementUnit unit) {
        switch (unit) {
            case POUNDS:
            case KILOGRAMS:
                return 0;
            case MILES:
            case KILOMETRES:
                return 1;
            case INCHES:
            case CENTIMETRES:
                return 2;
            default:
                return 3;
        }
    }
}
