/*
 * Rebuilds a ParcelableEvent from a parcel written in a field-tagged layout. The object header
 * gives the end position, and each field header carries an id that selects which of eight values
 * it fills. Once the loop reaches the end, the values are passed to the constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults (zero, false or null), so a parcel
        // missing some ids still produces an event.
        long firstLong = 0L;
        long secondLong = 0L;
        boolean flag = false;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle bundle = null;
        String fourthString = null;
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 2:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 4:
                    firstString = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    secondString = SafeParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    continue;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                case 8:
                    fourthString = SafeParcelReader.createString(parcel, header);
                    continue;
                // Unknown ids are skipped rather than rejected, so extra fields do not stop
                // decoding.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Checks that reading stopped exactly at the end position from the header before the
        // object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableEvent(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle, fourthString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableEvent[size];
    }
}
