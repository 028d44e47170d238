/*
 * Formats floats with a default-locale NumberFormat and appends the unit's text; each call builds
 * its own NumberFormat, so one call's fraction-digit setting never leaks into another.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.text.NumberFormat;

/**
 * Numbers with their unit in the device locale: "80.5 kg", "12 in", and percentages attached to
 * the number, "20%".
 */
public final class MeasurementFormatter {

  /** Fraction digits shown when a caller leaves them to the formatter. */
  public static final int DEFAULT_FRACTION_DIGITS = 0;

  /** Set in defaultsMask when the caller left maximumFractionDigits out. */
  private static final int FRACTION_DIGITS_LEFT_OUT = 4;

  private MeasurementFormatter() {
  }

  /** The value with the locale's default number format (up to three fraction digits). */
  public static String format(float value, MeasurementUnit unit) {
    return withUnit(NumberFormat.getInstance().format(value), unit);
  }

  public static String formatMeasurement(float value, MeasurementUnit unit, int maximumFractionDigits) {
    NumberFormat numberFormat = NumberFormat.getInstance();
    // Rounding is NumberFormat's half-even default: 80.56f gives 80.6 with one digit and 81 with
    // zero, each followed by the unit.
    numberFormat.setMaximumFractionDigits(maximumFractionDigits);
    return withUnit(numberFormat.format(value), unit);
  }

  /**
   * formatMeasurement for callers that may leave the fraction digits out: when defaultsMask has
   * bit 4 set, DEFAULT_FRACTION_DIGITS are used. The last argument is unused.
   */
  public static String formatMeasurementWithDefaults(float value, MeasurementUnit unit, Integer maximumFractionDigits, int defaultsMask, Object unused) {
    // Either the mask bit or a null count picks the default: mask 4 with 2 passed still gives 0
    // digits, mask 0 with 2 gives 2, and mask 0 with null gives 0.
    boolean leftOut = (defaultsMask & FRACTION_DIGITS_LEFT_OUT) != 0 || maximumFractionDigits == null;
    return formatMeasurement(value, unit, leftOut ? DEFAULT_FRACTION_DIGITS : maximumFractionDigits);
  }

  /** A bare number such as an RPE value, "7.5" (or "7,5" where the locale says so). */
  public static String formatFloat(Float value) {
    return NumberFormat.getInstance().format(value);
  }

  private static String withUnit(String number, MeasurementUnit unit) {
    // Only PERCENTAGE is joined to the number with no space; every other unit's toString follows a
    // single space.
    return unit == MeasurementUnit.PERCENTAGE ? number + unit : number + " " + unit;
  }
}
