/*
 * Creates threads through the platform's default factory and names each one with a fixed prefix
 * plus a running number, so the name "io" gives "io[0]", then "io[1]".
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared counter; getAndIncrement keeps the numbers distinct even when threads are created
     * concurrently.
     */
    public final AtomicInteger threadCount = new AtomicInteger();
    public final String name;
    public final ThreadFactory delegate;

    public NamedThreadFactory(String str) {
        this.delegate = Executors.defaultThreadFactory();
        Preconditions2.checkNotNull(str, "Name must not be null");
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The runnable is wrapped before the delegate sees it.
        Thread thread = this.delegate.newThread(new WrappedRunnable(runnable, 0));
        int andIncrement = this.threadCount.getAndIncrement();
        String str = this.name;
        // The 13 extra chars hold the two brackets plus the sign and digits of any int.
        StringBuilder sb = new StringBuilder(str.length() + 13);
        sb.append(str);
        sb.append("[");
        sb.append(andIncrement);
        sb.append("]");
        thread.setName(sb.toString());
        return thread;
    }
}
