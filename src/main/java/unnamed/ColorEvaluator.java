/*
 * Blends two ARGB colors for animations. Alpha is interpolated directly, while red, green and blue
 * are decoded with a 2.2 power curve, blended in that linear space and re-encoded with the inverse
 * 1/2.2 power.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator<Integer> {
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    public static ColorEvaluator getInstance() { return INSTANCE; }

    @Override
    public Integer evaluate(float f, Integer valueA, Integer valueB) {
        // Extract ARGB components from both colors
        float a1 = ((valueA >> 24) & 0xFF) / 255f;
        // Each channel is normalized to 0..1 before the power curve, so 0 and 255 map to exactly 0
        // and 1.
        float r1 = (float) Math.pow(((valueA >> 16) & 0xFF) / 255f, 2.2);
        float g1 = (float) Math.pow(((valueA >> 8) & 0xFF) / 255f, 2.2);
        float b1 = (float) Math.pow((valueA & 0xFF) / 255f, 2.2);

        float a2 = ((valueB >> 24) & 0xFF) / 255f;
        float r2 = (float) Math.pow(((valueB >> 16) & 0xFF) / 255f, 2.2);
        float g2 = (float) Math.pow(((valueB >> 8) & 0xFF) / 255f, 2.2);
        float b2 = (float) Math.pow((valueB & 0xFF) / 255f, 2.2);

        // Linearly interpolate between the two colors
        float a = a1 + (a2 - a1) * f;
        float r = r1 + (r2 - r1) * f;
        float g = g1 + (g2 - g1) * f;
        float b = b1 + (b2 - b1) * f;

        // Convert back to RGB
        int res = Math.round(a * 255f) << 24;
        // Example: halfway from opaque black to opaque white, each channel is 0.5, and 0.5 raised
        // to 1/2.2 is about 0.73, which times 255 rounds to 186. The result is 0xFFBABABA rather
        // than a mid-grey near 128.
        res |= Math.round((float) Math.pow(r, 0.45454545454545454545454545454545)*255f) << 16;
        res |= Math.round((float) Math.pow(g, 0.45454545454545454545454545454545)*255f) << 8;
        res |= Math.round((float) Math.pow(b, 0.45454545454545454545454545454545)*255f);

        // Alpha 255 shifted left by 24 sets the sign bit, so opaque results are negative ints once
        // boxed.
        return res;
    }
}
