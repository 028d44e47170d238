/*
 * getCompanionPackageForNode and getNodeId fail here, where Play services answers them.
 */
package pairedwatch;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;

import java.util.List;

/** Part of the data layer stand-in (see DataLayer): this phone's node and the connected watches. */
final class LocalNodeClient extends NodeClient {
    private final DataLayer layer;

    LocalNodeClient(DataLayer layer) {
        super(layer.context, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.layer = layer;
    }

    @Override
    public Task<Node> getLocalNode() {
        return Tasks.forResult(layer.localNode);
    }

    @Override
    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(layer.connectedNodes());
    }

    @Override
    public Task<String> getCompanionPackageForNode(String nodeId) {
        return LocalDataClient.notHere();
    }

    @Override
    public Task<String> getNodeId(String address) {
        return LocalDataClient.notHere();
    }
}
