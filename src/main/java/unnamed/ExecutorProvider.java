/*
 * Supplies an ExecutorService for a count that the caller gives.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService getExecutor(int count);
}
