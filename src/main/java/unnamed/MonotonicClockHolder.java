/*
 * Holds one vr5, built by yx0.d from MonotonicTimeSupplier.INSTANCE, and shares it through
 * getClockSource.
 */
package unnamed;

public final class MonotonicClockHolder {
   public static final vr5<vl0> clockSource = yx0.d(null, MonotonicTimeSupplier.INSTANCE, 1, null);

   public static final vr5<vl0> getClockSource() {
      return clockSource;
   }
}
