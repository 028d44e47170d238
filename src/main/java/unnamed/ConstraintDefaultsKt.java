/*
 * Supplies the defaulted boolean option before calling createConstraints on the factory. Bit 16 in
 * mask marks it as omitted, so mask 16 with option true still passes false. A non-null superMarker
 * is reported as unsupported.
 */
package unnamed;

/**
 * Bridge method that applies Kotlin default arguments for
 * {@link ConstraintsFactory#createConstraints}.
 */

public final class ConstraintDefaultsKt {
    public static long createConstraintsDefault(ConstraintsFactory factory, int minMain, int minCross, int maxMain, int maxCross, boolean option,
                                                 int mask, Object superMarker) {
        if (superMarker != null) {
            DefaultArgs.unsupportedSuperCall("Super calls with default arguments not supported in this target, function: createConstraints-xF2OJ5Q");
            // Reached only if unsupportedSuperCall returns instead of throwing.
            return 0L;
        } else {
            if ((mask & 16) != 0) {
                option = false;
            }

            return factory.createConstraints(minMain, minCross, maxMain, maxCross, option);
        }
    }
}
