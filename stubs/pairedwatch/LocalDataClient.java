/*
 * Only putDataItem, deleteDataItems(Uri) and getFdForAsset(Asset) work here. The rest fail with
 * UnsupportedOperationException, where Play services supports them. Results come back as tasks
 * that are already complete rather than finishing later.
 */
package pairedwatch;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.PutDataRequest;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Part of the data layer stand-in (see DataLayer): the phone's DataClient. Items it puts are stored
 * under this phone's node; the members the app does not call fail.
 */
final class LocalDataClient extends DataClient {
    private final DataLayer layer;

    LocalDataClient(DataLayer layer) {
        super(layer.context, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.layer = layer;
    }

    @Override
    public Task<DataItem> putDataItem(PutDataRequest request) {
        try {
            return Tasks.forResult(layer.put(layer.localNode.getId(), request));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public Task<Integer> deleteDataItems(Uri uri) {
        return Tasks.forResult(layer.delete(uri));
    }

    @Override
    public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) {
        byte[] bytes = layer.readAsset(asset);
        if (bytes == null) {
            return Tasks.forException(new FileNotFoundException("No asset " + asset));
        }
        return Tasks.forResult(new AssetResponse(bytes));
    }

    @Override
    public Task<DataItem> getDataItem(Uri uri) {
        return notHere();
    }

    @Override
    public Task<DataItemBuffer> getDataItems() {
        return notHere();
    }

    @Override
    public Task<DataItemBuffer> getDataItems(Uri uri) {
        return notHere();
    }

    @Override
    public Task<DataItemBuffer> getDataItems(Uri uri, int filterType) {
        return notHere();
    }

    @Override
    public Task<Integer> deleteDataItems(Uri uri, int filterType) {
        return notHere();
    }

    @Override
    public Task<GetFdForAssetResponse> getFdForAsset(DataItemAsset asset) {
        return notHere();
    }

    @Override
    public Task<Void> addListener(OnDataChangedListener listener) {
        return notHere();
    }

    @Override
    public Task<Void> addListener(OnDataChangedListener listener, Uri uri, int filterType) {
        return notHere();
    }

    @Override
    public Task<Boolean> removeListener(OnDataChangedListener listener) {
        return notHere();
    }

    static <T> Task<T> notHere() {
        return Tasks.forException(new UnsupportedOperationException("Not in the data layer stand-in"));
    }

    /** An asset's bytes, read as a stream. */
    private static final class AssetResponse extends GetFdForAssetResponse {
        private final byte[] bytes;

        AssetResponse(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public InputStream getInputStream() {
            return new ByteArrayInputStream(bytes);
        }

        /**
         * This gives no file descriptor, only the bytes through getInputStream, and release closes
         * nothing, whereas the Play services response hands out a ParcelFileDescriptor for the
         * asset.
         */
        @Override
        public ParcelFileDescriptor getFdForAsset() {
            throw new UnsupportedOperationException("Not in the data layer stand-in");
        }

        @Override
        public void release() {
        }
    }
}
