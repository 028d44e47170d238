/*
 * Declares two ways to create an executor service from a thread factory and integer settings;
 * implementations supply the pools.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newThreadPool(final int i, final ThreadFactory threadFactory, final int j);

    ExecutorService newFixedPool(final ThreadFactory threadFactory, final int j);
}
