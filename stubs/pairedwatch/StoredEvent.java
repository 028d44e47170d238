package pairedwatch;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;

/** Part of the data layer stand-in (see DataLayer): a change (TYPE_CHANGED) or deletion of an item. */
final class StoredEvent implements DataEvent {
    private final int type;
    private final DataItem item;

    StoredEvent(int type, DataItem item) {
        this.type = type;
        this.item = item;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public DataItem getDataItem() {
        return item;
    }

    @Override
    public DataEvent freeze() {
        return this;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }
}
