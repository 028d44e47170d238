/*
 * Defers restoring a host's saved state from a Bundle until the runnable runs, then passes both
 * captured values to RestoreHost.restoreState.
 */
package unnamed;

import android.os.Bundle;

public final class BundleRunnable implements Runnable {
    public final Bundle bundle;
    public final RestoreHost host;

    public BundleRunnable(RestoreHost restoreHost, Bundle bundle) {
        this.bundle = bundle;
        this.host = restoreHost;
    }

    @Override
    public final void run() {
        RestoreHost.restoreState(this.host, this.bundle);
    }
}
