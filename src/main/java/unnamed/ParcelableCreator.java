/*
 * Rebuilds a ParcelableFormState from a parcel written in the field-header format read by
 * SafeParcelReader: it reads fields until the object's end position, keeps defaults for fields
 * that never appear, and checks that reading stopped exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop below reads headers only up
        // to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelableConfig parcelableConfig = null;
        int[] firstIntArray = null;
        int[] secondIntArray = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    parcelableConfig = SafeParcelReader.createParcelable(parcel, header, ParcelableConfig.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstIntArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    secondIntArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                // Unknown field ids are skipped, so data carrying extra fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent fields stay null, false or 0; constructor arguments follow field ids 1 to 6 in
        // order.
        return new ParcelableFormState(parcelableConfig, firstFlag, secondFlag, firstIntArray, intValue, secondIntArray);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableFormState[size];
    }
}
