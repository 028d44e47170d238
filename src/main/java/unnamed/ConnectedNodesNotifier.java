/*
 * Runnable that hands the stored node id list to the listener the host returns for
 * "onConnectedNodes", and does nothing when the host returns none.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ConnectedNodesNotifier implements Runnable {
    public final List nodeIds;
    public final ListenerServiceHost host;

    public ConnectedNodesNotifier(ListenerServiceHost host, List nodeIds) {
        this.nodeIds = nodeIds;
        Objects.requireNonNull(host);
        this.host = host;
    }

    @Override
    public final void run() {
        ConnectedNodesListener listener = this.host.listenerFor("onConnectedNodes");
        if (listener != null) {
            listener.onConnectedNodes(this.nodeIds);
        }
    }
}
