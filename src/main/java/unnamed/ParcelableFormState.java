/*
 * Holds a form state in final fields and writes it to a Parcel as a header-framed object with
 * numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableFormState extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableFormState> CREATOR = new ParcelableFormStateCreator();

    public final ParcelableConfig config;
    public final boolean flagOne;
    public final boolean flagTwo;
    /**
     * The arrays are stored and returned exactly as passed in, so callers share them.
     */
    public final int[] ids;
    public final int count;
    public final int[] secondaryIds;

    public ParcelableFormState(ParcelableConfig config, boolean flagOne, boolean flagTwo, int[] ids, int count, int[] secondaryIds) {
        this.config = config;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.ids = ids;
        this.count = count;
        this.secondaryIds = secondaryIds;
    }

    public int[] getSecondaryIds() {
        return this.secondaryIds;
    }

    public boolean isFlagOne() {
        return this.flagOne;
    }

    public boolean isFlagTwo() {
        return this.flagTwo;
    }

    public final ParcelableConfig getParams() {
        return this.config;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header position is kept so that finishObjectHeader can complete the header once all
        // fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(dest);
        // Field ids 1 to 6 tag each value, and a reader must use the same ids, so renumbering
        // breaks parcels that are read back.
        ParcelWriter.writeParcelable(dest, 1, this.config, flags, false);
        ParcelWriter.writeBoolean(dest, 2, isFlagOne());
        ParcelWriter.writeBoolean(dest, 3, isFlagTwo());
        ParcelWriter.writeIntArray(dest, 4, getIds(), false);
        ParcelWriter.writeInt(dest, 5, getCount());
        ParcelWriter.writeIntArray(dest, 6, getSecondaryIds(), false);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    public int[] getIds() {
        return this.ids;
    }
}
