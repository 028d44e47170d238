/*
 * Singleton monotonic clock reading System.nanoTime, which is meaningful only for measuring
 * elapsed intervals.
 */
package unnamed;

public final class NanoTimeSource extends MonotonicClock {
    public static final NanoTimeSource INSTANCE = new NanoTimeSource();

    @Override
    public long currentTime() {
        return System.nanoTime();
    }
}
