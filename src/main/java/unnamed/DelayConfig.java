/*
 * Exposes a fixed 5000-millisecond delay as a constant and a getter.
 */
package unnamed;

public final class DelayConfig {
    public static final int DELAY_MILLIS;

    static {
        DELAY_MILLIS = 5_000;
    }

    public static final int getDelayMillis() {
        return DELAY_MILLIS;
    }
}
