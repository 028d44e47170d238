/*
 * Only getCapability is answered here; every other call fails with UnsupportedOperationException,
 * where Play services serves them all, and the result comes as a task that is already complete.
 */
package pairedwatch;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Part of the data layer stand-in (see DataLayer): which connected watches advertise a capability. */
final class LocalCapabilityClient extends CapabilityClient {
    private final DataLayer layer;

    LocalCapabilityClient(DataLayer layer) {
        super(layer.context, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.layer = layer;
    }

    /**
     * nodeFilter is ignored: every connected watch with the capability is returned for FILTER_ALL
     * and FILTER_REACHABLE alike, where Play services applies the filter.
     */
    @Override
    public Task<CapabilityInfo> getCapability(String name, int nodeFilter) {
        Set<Node> nodes = new HashSet<>(layer.nodesWithCapability(name));
        return Tasks.forResult(new CapabilityInfo() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public Set<Node> getNodes() {
                return nodes;
            }
        });
    }

    @Override
    public Task<Map<String, CapabilityInfo>> getAllCapabilities(int nodeFilter) {
        return LocalDataClient.notHere();
    }

    @Override
    public Task<Void> addLocalCapability(String capability) {
        return LocalDataClient.notHere();
    }

    @Override
    public Task<Void> removeLocalCapability(String capability) {
        return LocalDataClient.notHere();
    }

    @Override
    public Task<Void> addListener(OnCapabilityChangedListener listener, String capability) {
        return LocalDataClient.notHere();
    }

    @Override
    public Task<Void> addListener(OnCapabilityChangedListener listener, Uri uri, int filterType) {
        return LocalDataClient.notHere();
    }

    @Override
    public Task<Boolean> removeListener(OnCapabilityChangedListener listener, String capability) {
        return LocalDataClient.notHere();
    }

    @Override
    public Task<Boolean> removeListener(OnCapabilityChangedListener listener) {
        return LocalDataClient.notHere();
    }
}
