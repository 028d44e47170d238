/*
 * Every put delivers a change event to the matching listener services, even when its bytes equal
 * those already stored, whereas the Wearable data layer calls onDataChanged only when an item's
 * data actually changes.
 */
package pairedwatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;


import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.WearableListenerService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Play services' Wearable data layer on this phone and for the paired watch behind it
 * (neither can be had here). It keeps the data items of both sides in memory, keyed by their
 * wear://node/path uri, with the bytes of their assets; hands out the clients the app calls
 * (DataClient, NodeClient, CapabilityClient: the real abstract types of play-services-wearable);
 * tells the app's listener services about each change, as Play services does after binding them;
 * and opens the activities RemoteActivityHelper (its stand-in) sends to a watch.
 *
 * There is no watch until one is connected with connectWatch (tests): then it is a connected node,
 * the app counts as installed on it when it says so, and it can put data items of its own
 * (putDataItemFromWatch). The state lives as long as the application it was made for.
 */
public final class DataLayer {
    /** The capability the watch app advertises (the one the app looks up). */
    public static final String WATCH_APP_CAPABILITY = "gym_day_wear_app";

    private static DataLayer instance;

    final Context context;
    final NodeInfo localNode = new NodeInfo(UUID.randomUUID().toString().substring(0, 8), "Phone", true);
    private final Map<String, NodeInfo> watches = new LinkedHashMap<>();
    private final Map<String, List<String>> capabilities = new LinkedHashMap<>();
    private final Map<Uri, StoredItem> items = new LinkedHashMap<>();
    private final Map<String, byte[]> assets = new LinkedHashMap<>();
    private final List<WearableListenerService> listenerServices = new CopyOnWriteArrayList<>();
    private final List<RemoteActivity> remoteActivities = new CopyOnWriteArrayList<>();
    private final LocalDataClient dataClient;
    private final LocalNodeClient nodeClient;
    private final LocalCapabilityClient capabilityClient;

    private DataLayer(Context context) {
        this.context = context;
        dataClient = new LocalDataClient(this);
        nodeClient = new LocalNodeClient(this);
        capabilityClient = new LocalCapabilityClient(this);
    }

    /** The data layer of this application (a new application, as in each test, starts a new one). */
    public static synchronized DataLayer get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new DataLayer(application);
        }
        return instance;
    }

    public String getLocalNodeId() {
        return localNode.getId();
    }

    public DataClient getDataClient() {
        return dataClient;
    }

    public NodeClient getNodeClient() {
        return nodeClient;
    }

    public CapabilityClient getCapabilityClient() {
        return capabilityClient;
    }

    // --- the watch (tests) ---

    /** Connects a watch; appInstalled says whether it advertises the watch app's capability. */
    public synchronized void connectWatch(String nodeId, String displayName, boolean appInstalled) {
        watches.put(nodeId, new NodeInfo(nodeId, displayName, true));
        List<String> names = new ArrayList<>();
        if (appInstalled) {
            names.add(WATCH_APP_CAPABILITY);
        }
        capabilities.put(nodeId, names);
    }

    /** Puts an item as the watch with this id does: it is stored under wear://nodeId/path and synced here. */
    public DataItem putDataItemFromWatch(String nodeId, PutDataRequest request) {
        synchronized (this) {
            if (!watches.containsKey(nodeId)) {
                throw new IllegalStateException("No watch " + nodeId + " is connected");
            }
        }
        return put(nodeId, request);
    }

    /** The item stored under this path by the given node, or null. */
    public synchronized DataItem findDataItem(String nodeId, String path) {
        return items.get(itemUri(nodeId, path));
    }

    /** The bytes an asset stands for (one made from bytes, or a reference to a stored one). */
    public synchronized byte[] readAsset(Asset asset) {
        byte[] bytes = bytesOf(asset);
        return bytes != null ? bytes : asset.getDigest() == null ? null : assets.get(asset.getDigest());
    }

    /** The activities opened on the watches (RemoteActivityHelper), in order. */
    public List<RemoteActivity> getRemoteActivities() {
        return new ArrayList<>(remoteActivities);
    }

    /**
     * Play services binds the app's listener services declared for DATA_CHANGED; here the service
     * the system created (a test builds it with Robolectric) is handed in, and gets each change that
     * its manifest filter matches.
     */
    public void bindListenerService(WearableListenerService service) {
        listenerServices.add(service);
    }

    // --- the data layer ---

    /** Opens the intent on the connected watch with this id (RemoteActivityHelper); false when there is none. */
    public boolean openOnWatch(String nodeId, Intent intent) {
        synchronized (this) {
            if (nodeId == null || !watches.containsKey(nodeId)) {
                return false;
            }
        }
        remoteActivities.add(new RemoteActivity(nodeId, new Intent(intent)));
        return true;
    }

    synchronized List<Node> connectedNodes() {
        return new ArrayList<>(watches.values());
    }

    /** The connected watches advertising this capability (every known watch is a connected one). */
    synchronized List<Node> nodesWithCapability(String name) {
        List<Node> nodes = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : capabilities.entrySet()) {
            if (entry.getValue().contains(name)) {
                nodes.add(watches.get(entry.getKey()));
            }
        }
        return nodes;
    }

    DataItem put(String nodeId, PutDataRequest request) {
        Map<String, StoredAsset> itemAssets = new LinkedHashMap<>();
        StoredItem item;
        synchronized (this) {
            for (Map.Entry<String, Asset> entry : request.getAssets().entrySet()) {
                byte[] bytes = readAsset(entry.getValue());
                if (bytes == null) {
                    throw new IllegalArgumentException("Asset " + entry.getKey() + " has no data here");
                }
                String digest = digest(bytes);
                assets.put(digest, bytes);
                itemAssets.put(entry.getKey(), new StoredAsset(digest, entry.getKey()));
            }
            Uri uri = itemUri(nodeId, request.getUri().getPath());
            item = new StoredItem(uri, request.getData(), Collections.unmodifiableMap(itemAssets));
            items.put(uri, item);
        }
        deliver(new StoredEvent(DataEvent.TYPE_CHANGED, item));
        return item;
    }

    /** Deletes the item under this uri, or under its path on every node when the uri has no host. */
    int delete(Uri uri) {
        List<StoredItem> deleted = new ArrayList<>();
        synchronized (this) {
            for (StoredItem item : new ArrayList<>(items.values())) {
                boolean sameHost = uri.getHost() == null || uri.getHost().equals(item.getUri().getHost());
                if (sameHost && item.getUri().getPath().equals(uri.getPath())) {
                    items.remove(item.getUri());
                    deleted.add(item);
                }
            }
        }
        for (StoredItem item : deleted) {
            deliver(new StoredEvent(DataEvent.TYPE_DELETED, item));
        }
        return deleted.size();
    }

    private void deliver(StoredEvent event) {
        Intent intent = new Intent(DataClient.ACTION_DATA_CHANGED, event.getDataItem().getUri());
        List<String> matching = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            matching.add(info.serviceInfo.name);
        }
        for (WearableListenerService service : listenerServices) {
            if (matching.contains(service.getClass().getName())) {
                List<DataEvent> events = Collections.singletonList(event);
                new Handler(service.getLooper()).post(() -> service.onDataChanged(EventBuffer.of(events)));
            }
        }
    }

    private static Uri itemUri(String nodeId, String path) {
        return new Uri.Builder().scheme(PutDataRequest.WEAR_URI_SCHEME).authority(nodeId).path(path).build();
    }

    /** The bytes an asset was made from; Asset keeps them private and hands them on in its parcel (field 2). */
    private static byte[] bytesOf(Asset asset) {
        Parcel parcel = Parcel.obtain();
        try {
            asset.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 2) {
                    return SafeParcelReader.createByteArray(parcel, header);
                }
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            return null;
        } finally {
            parcel.recycle();
        }
    }

    private static String digest(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An activity opened on a watch. */
    public static final class RemoteActivity {
        public final String nodeId;
        public final Intent intent;

        RemoteActivity(String nodeId, Intent intent) {
            this.nodeId = nodeId;
            this.intent = intent;
        }
    }

    static final class NodeInfo implements Node {
        private final String id;
        private final String displayName;
        private final boolean nearby;

        NodeInfo(String id, String displayName, boolean nearby) {
            this.id = id;
            this.displayName = displayName;
            this.nearby = nearby;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean isNearby() {
            return nearby;
        }
    }
}
