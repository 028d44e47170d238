/*
 * Rebuilds a DataItemAssetParcelable from a parcel written as an object with a header. The header
 * gives the end position, and fields are read by id until that position is reached: field 2
 * becomes the id, field 3 the data item id, and any other field is skipped. A field that never
 * appears stays null, and ensureAtEnd checks that reading stopped exactly at the end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

public final class DataItemAssetParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelHelper.validateObjectHeader(parcel);
        String id = null;
        String dataItemId = null;
        while (parcel.dataPosition() < n) {
            int field = ParcelHelper.readHeader(parcel);
            int fieldNumber = ParcelHelper.getFieldId(field);
            if (fieldNumber == 2) {
                id = ParcelHelper.createString(parcel, field);
            } else if (fieldNumber == 3) {
                dataItemId = ParcelHelper.createString(parcel, field);
            } else {
                ParcelHelper.skipUnknownField(parcel, field);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, n);
        return new DataItemAssetParcelable(id, dataItemId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataItemAssetParcelable[size];
    }
}
