/*
 * Keeps the uri, bytes and assets as given; setData throws rather than changing the item, and
 * freeze returns this same object.
 */
package pairedwatch;

import android.net.Uri;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;

import java.util.Map;

/** Part of the data layer stand-in (see DataLayer): a stored data item; it does not change once stored. */
final class StoredItem implements DataItem {
    private final Uri uri;
    private final byte[] data;
    private final Map<String, DataItemAsset> assets;

    @SuppressWarnings("unchecked")
    StoredItem(Uri uri, byte[] data, Map<String, ? extends DataItemAsset> assets) {
        this.uri = uri;
        this.data = data;
        this.assets = (Map<String, DataItemAsset>) assets;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public DataItem setData(byte[] data) {
        throw new UnsupportedOperationException("A stored data item is changed by putting a new one");
    }

    @Override
    public Map<String, DataItemAsset> getAssets() {
        return assets;
    }

    @Override
    public DataItem freeze() {
        return this;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }
}
