/*
 * Colour-space subclass whose conversion hooks limit colour components to the closed range -2 to 2
 * before returning them or passing them on. Clamping runs below -2 first, then above 2.
 * Out-of-range inputs are pinned rather than rejected, so no input makes these methods fail on
 * range.
 */
package unnamed;

public final class ClampedRgbColorSpace extends nm0 {
    public ClampedRgbColorSpace(String name, int id) {
        super(name, dm0.a.c(), id, null);
    }

    /**
     * Clamps red, green and blue to -2..2 and passes alpha through unchanged to bm0.a with the
     * destination. For example, red 3.5 becomes 2.0 and green -7 becomes -2.0.
     */
    @Override
    public long n(float red, float green, float blue, float alpha, nm0 destination) {
        if (red < -2.0f) {
            red = -2.0f;
        }
        float r = red > 2.0f ? 2.0f : red;
        if (green < -2.0f) {
            green = -2.0f;
        }
        float g = green > 2.0f ? 2.0f : green;
        if (blue < -2.0f) {
            blue = -2.0f;
        }
        float b = blue > 2.0f ? 2.0f : blue;
        return bm0.a(r, g, b, alpha, destination);
    }

    /**
     * Clamps red and green, then packs red's raw float bits into the upper 32 bits of the long and
     * green's into the lower 32. The mask stops a negative green's sign bits from overwriting
     * red's half.
     */
    @Override
    public long j(float red, float green, float blue) {
        if (red < -2.0f) {
            red = -2.0f;
        }
        if (red > 2.0f) {
            red = 2.0f;
        }
        if (green < -2.0f) {
            green = -2.0f;
        }
        if (green > 2.0f) {
            green = 2.0f;
        }
        return ((long) Float.floatToRawIntBits(red)) << 32 | (Float.floatToRawIntBits(green) & 4294967295L);
    }

    /**
     * Clamps the first three entries of v in place and returns the same array, so the caller's
     * input is changed. The array needs at least three elements, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public float[] b(float[] v) {
        float v0 = v[0];
        if (v0 < -2.0f) {
            v0 = -2.0f;
        }
        if (v0 > 2.0f) {
            v0 = 2.0f;
        }
        v[0] = v0;

        float v1 = v[1];
        if (v1 < -2.0f) {
            v1 = -2.0f;
        }
        if (v1 > 2.0f) {
            v1 = 2.0f;
        }
        v[1] = v1;

        float v2 = v[2];
        if (v2 < -2.0f) {
            v2 = -2.0f;
        }
        if (v2 > 2.0f) {
            v2 = 2.0f;
        }
        v[2] = v2;
        return v;
    }

    /**
     * Does the same in-place clamp of the first three entries as b, with the same length
     * requirement.
     */
    @Override
    public float[] l(float[] v) {
        float v0 = v[0];
        if (v0 < -2.0f) {
            v0 = -2.0f;
        }
        if (v0 > 2.0f) {
            v0 = 2.0f;
        }
        v[0] = v0;

        float v1 = v[1];
        if (v1 < -2.0f) {
            v1 = -2.0f;
        }
        if (v1 > 2.0f) {
            v1 = 2.0f;
        }
        v[1] = v1;

        float v2 = v[2];
        if (v2 < -2.0f) {
            v2 = -2.0f;
        }
        if (v2 > 2.0f) {
            v2 = 2.0f;
        }
        v[2] = v2;
        return v;
    }

    /**
     * Returns -2 whatever component index is passed.
     */
    @Override
    public float f(int component) {
        return -2.0f;
    }

    /**
     * Returns 2 whatever component index is passed.
     */
    @Override
    public float e(int component) {
        return 2.0f;
    }

    /**
     * Clamps and returns only v2 and never reads v0 or v1, so (0, 0, 5) yields 2.0.
     */
    @Override
    public float m(float v0, float v1, float v2) {
        if (v2 < -2.0f) {
            v2 = -2.0f;
        }
        return v2 > 2.0f ? 2.0f : v2;
    }
}
