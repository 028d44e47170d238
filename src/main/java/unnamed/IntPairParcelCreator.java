/*
 * Rebuilds an IntPairParcel from a parcel written as tagged fields. createFromParcel reads field
 * headers up to the object's end position. Field 2 becomes the first int and field 3 the second,
 * and any other id is skipped. Afterwards the parcel is checked against that end. A field that
 * never appears leaves its value at 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readFieldHeader(parcel);
            int fieldId = ParcelFieldReader.getFieldId(header);
            if (fieldId == 2) {
                first = ParcelFieldReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                ParcelFieldReader.skipField(parcel, header);
            } else {
                second = ParcelFieldReader.readInt(parcel, header);
            }
        }
        ParcelFieldReader.checkAtEnd(parcel, end);
        return new IntPairParcel(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntPairParcel[size];
    }
}
