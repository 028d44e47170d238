/*
 * Parcelable with no fields. writeToParcel writes only an empty safe-parcel object header, and
 * CREATOR rebuilds instances from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWrapper extends SafeParcelableBase {

    /**
     * Creator for un-marshaling a {@link ParcelWrapper} from a Parcel.
     */
    public static final Parcelable.Creator<ParcelWrapper> CREATOR = new ParcelWrapperCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int p = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, p);
    }
}
