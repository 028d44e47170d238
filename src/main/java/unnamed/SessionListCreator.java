/*
 * Reads a SessionList from a header-framed parcel object. The object header gives the end offset,
 * and each field inside has its own header carrying an id. Id 2 holds the uid string and id 3 a
 * typed list of ExerciseSet, so a field missing from the parcel stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SessionListCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String uid = null;
        ArrayList<ExerciseSet> exerciseSets = null;

        // Fields may come in any order. A repeated id overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 2) {
                uid = SafeParcelReader.createString(parcel, header);
            } else if (field == 3) {
                exerciseSets = SafeParcelReader.createTypedList(parcel, header, ExerciseSet.CREATOR);
            } else {
                // Unknown ids are skipped, so parcels that carry extra fields can still be read.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped at the end offset taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionList(uid, exerciseSets);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionList[size];
    }
}
