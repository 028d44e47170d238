/*
 * Runnable that resets its host to the stored timestamp and then calls fetch on the host's service
 * with a new, empty AtomicReference. The reset always runs before the fetch.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetTask implements Runnable {

    public final long timestamp;

    public final RestoreHost owner;

    public ResetTask(RestoreHost host, long timestamp) {
        super();
        this.timestamp = timestamp;
        this.owner = host;
    }

    @Override
    public final void run() {
        owner.reset(timestamp);
        owner.getService().fetch(new AtomicReference<>());
    }
}
