package pairedwatch;

import com.google.android.gms.wearable.DataItemAsset;

/** Part of the data layer stand-in (see DataLayer): an asset of a stored item, by its digest. */
final class StoredAsset implements DataItemAsset {
    private final String id;
    private final String key;

    StoredAsset(String id, String key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDataItemKey() {
        return key;
    }

    @Override
    public DataItemAsset freeze() {
        return this;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }
}
