/*
 * Creates daemon threads named by a prefix plus a counter. The counter is the factory's own
 * AtomicLong value, so concurrent calls get distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedDaemonThreadFactory extends AtomicLong implements ThreadFactory {
    public final String namePrefix;
    public static final ThreadFactory NO_THREADS = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            throw new AssertionError("No threads allowed.");
        }
    };

    public NamedDaemonThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Numbering starts at 1 because incrementAndGet runs first: the prefix "io-" yields io-1,
        // io-2 and so on.
        Thread t = new Thread(r, this.namePrefix + incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
