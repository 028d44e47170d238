/*
 * Rebuilds a ParcelData from a parcel by reading tagged fields until the object's recorded end.
 * Field 1 is the string, 2 the long and 3 the int, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelDataCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        long longValue = 0L;
        int intValue = 0;
        // Fields absent from the parcel keep these defaults of 0, 0 and null.
        String stringValue = null;

        while(parcel.dataPosition() < end){
            int header = ParcelHelper.readHeader(parcel);
            switch(ParcelHelper.getFieldId(header)) {

                case 1:
                    stringValue = ParcelHelper.createString(parcel, header);
                    break;

                case 2:
                    longValue = ParcelHelper.readLong(parcel, header);
                    break;

                case 3:
                    intValue = ParcelHelper.readInt(parcel, header);
                    break;

                default:
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new ParcelData(stringValue, longValue, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sized array for Parcelable array unmarshalling; entries start as null.
        return new ParcelData[size];
    }
}
