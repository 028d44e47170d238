/*
 * Rebuilds a FitnessResult from a Parcel in the safe-parcel field format. It reads the object
 * header to learn where the object ends, then loops over field headers until that offset. Field id
 * 1 becomes a session, 2 a DataSet list, 3 a DataPoint list and 4 a binder, and any other id is
 * skipped. Fields absent from the parcel stay null in the result.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;

public final class FitnessResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        FitnessSession session = null;
        ArrayList dataSets = null;
        ArrayList dataPoints = null;
        IBinder binder = null;
        // A field id that appears twice overwrites the earlier value, so the last occurrence wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            binder = SafeParcelReader.readIBinder(parcel, header);
                        }
                    } else {
                        dataPoints = SafeParcelReader.createTypedList(parcel, header, DataPoint.CREATOR);
                    }
                } else {
                    dataSets = SafeParcelReader.createTypedList(parcel, header, DataSet.CREATOR);
                }
            } else {
                session = SafeParcelReader.createParcelable(parcel, header, FitnessSession.CREATOR);
            }
        }
        // Checks that the loop stopped at the end offset taken from the header before the result
        // is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FitnessResult(session, dataSets, dataPoints, binder);
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives a sized array for Parcelable array creation, with every entry null.
        return new FitnessResult[i];
    }
}
