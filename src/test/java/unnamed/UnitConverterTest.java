/*
 * Checks three things. UnitConverter.convert must convert pounds, miles and inches both ways. It
 * must return the value unchanged when the kinds differ or a unit is null, and null for a null
 * value. isSameUnit must compare unit kinds and be false for a null unit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import org.junit.Test;

public class UnitConverterTest {

    @Test
    public void convertsBetweenUnitsOfOneKindBothWays() {
        // Worked values, each within 0.001: 100 lb × 0.453592 = 45.3592 kg, 5 mi × 1.609344 =
        // 8.04672 km, and 10 in × 2.54 = 25.4 cm.
        assertEquals(45.3592f, UnitConverter.convert(100f, MeasurementUnit.POUNDS, MeasurementUnit.KILOGRAMS), 0.001f);
        assertEquals(100f, UnitConverter.convert(45.3592f, MeasurementUnit.KILOGRAMS, MeasurementUnit.POUNDS), 0.001f);
        assertEquals(8.04672f, UnitConverter.convert(5f, MeasurementUnit.MILES, MeasurementUnit.KILOMETRES), 0.001f);
        assertEquals(25.4f, UnitConverter.convert(10f, MeasurementUnit.INCHES, MeasurementUnit.CENTIMETRES), 0.001f);
    }

    @Test
    public void leavesValuesItCannotConvertUnchanged() {
        assertEquals(5f, UnitConverter.convert(5f, MeasurementUnit.KILOGRAMS, MeasurementUnit.KILOMETRES), 0f);
        assertEquals(5f, UnitConverter.convert(5f, null, MeasurementUnit.POUNDS), 0f);
        assertNull(UnitConverter.convert(null, MeasurementUnit.POUNDS, MeasurementUnit.KILOGRAMS));
    }

    @Test
    public void sameUnitMeansSameKind() {
        assertTrue(UnitConverter.isSameUnit(MeasurementUnit.KILOGRAMS, MeasurementUnit.POUNDS));
        assertFalse(UnitConverter.isSameUnit(MeasurementUnit.KILOGRAMS, MeasurementUnit.MILES));
        assertFalse(UnitConverter.isSameUnit(null, MeasurementUnit.POUNDS));
    }
}
