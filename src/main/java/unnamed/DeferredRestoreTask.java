/*
 * Wraps a host and a saved Bundle as a Runnable, so that running it calls RestoreHost.restoreState
 * with the pair.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredRestoreTask implements Runnable {
    public final Bundle bundle;
    public final RestoreHost host;

    public DeferredRestoreTask(RestoreHost host, Bundle bundle) {
        this.bundle = bundle;
        this.host = host;
    }

    @Override
    public final void run() {
        RestoreHost.restoreState(this.host, this.bundle);
    }
}
