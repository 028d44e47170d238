/*
 * Converts between scaled and unscaled font sizes by one constant factor, multiplying in one
 * direction and dividing in the other.
 */
package unnamed;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float toUnscaled(float sp) {
        // Inverse of toScaled: with fontScale 1.5, 18 becomes 12. A fontScale of 0 yields
        // infinity, or NaN when the input is also 0.
        return sp / this.fontScale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinearFontScaleConverter)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit pattern hashCode uses.
        return Float.compare(this.fontScale, ((LinearFontScaleConverter) o).fontScale) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.fontScale);
    }

    @Override
    public String toString() {
        return "LinearFontScaleConverter(fontScale=" + this.fontScale + ")";
    }

    @Override
    public float toScaled(float nonScaledSp) {
        return nonScaledSp * this.fontScale;
    }
}
