/*
 * Fills two tables from one cubic curve through (0,0) and (1,1). curve[i] solves the polynomial
 * with inner coefficients 0.175 and 0.35 for input i / sampleCount and stores the one with 0.5 and
 * 1 at that t. inverseCurve does the reverse. Both arrays need at least sampleCount + 1 entries,
 * and buildEasingTables only forwards to fillEasingTables. toFlow separately wraps a ValueProvider
 * in ProviderFlowSource for FlowBuilders.
 */
package unnamed;

public final class BezierEasingKt {
    public static final void buildEasingTables(float[] curve, float[] inverseCurve, int sampleCount) {
        fillEasingTables(curve, inverseCurve, sampleCount);
    }

    // Samples two cubic curves at sampleCount + 1 evenly spaced inputs; each parameter is found by bisection.
    public static final void fillEasingTables(float[] curve, float[] inverseCurve, int sampleCount) {
        // The lower bisection bounds carry over from one sample to the next instead of resetting.
        // Targets only grow and both polynomials rise with t, so each new root lies at or above
        // the previous one.
        float lowerForward = 0.0F;
        float lowerBackward = 0.0F;
        for (int index = 0; index < sampleCount; index++) {
            float target = (float) index / sampleCount;
            float upperForward = 1.0F;
            float tForward;
            float restForward;
            float weightForward;
            float cubeForward;
            while (true) {
                // Midpoint of the bracket. From a fresh bracket [0, 1] with target 0.5, the first
                // probe t = 0.5 gives 0.321875, which is below the target, so the lower bound
                // moves up to 0.5.
                tForward = (upperForward - lowerForward) / 2.0F + lowerForward;
                restForward = 1.0F - tForward;
                weightForward = tForward * 3.0F * restForward;
                cubeForward = tForward * tForward * tForward;
                float value = (restForward * 0.175F + tForward * 0.35000002F) * weightForward + cubeForward;
                if (Math.abs(value - target) < 1e-05) {
                    break;
                }
                if (value > target) {
                    upperForward = tForward;
                    continue;
                }
                lowerForward = tForward;
            }
            curve[index] = weightForward * (restForward * 0.5F + tForward) + cubeForward;
            float upperBackward = 1.0F;
            float tBackward;
            float restBackward;
            float weightBackward;
            float cubeBackward;
            while (true) {
                tBackward = (upperBackward - lowerBackward) / 2.0F + lowerBackward;
                restBackward = 1.0F - tBackward;
                weightBackward = tBackward * 3.0F * restBackward;
                cubeBackward = tBackward * tBackward * tBackward;
                float value = (restBackward * 0.5F + tBackward) * weightBackward + cubeBackward;
                if (Math.abs(value - target) < 1e-05) {
                    break;
                }
                if (value > target) {
                    upperBackward = tBackward;
                } else {
                    lowerBackward = tBackward;
                }
            }
            inverseCurve[index] = weightBackward * (restBackward * 0.175F + tBackward * 0.35000002F) + cubeBackward;
        }
        // The end entries are set to exactly 1 rather than solved; with sampleCount 0 these two
        // writes are all that happens.
        inverseCurve[sampleCount] = 1.0F;
        curve[sampleCount] = 1.0F;
    }

    public static final <T> ValueFlow<T> toFlow(ValueProvider source) {
        return FlowBuilders.create(new ProviderFlowSource(source));
    }
}
