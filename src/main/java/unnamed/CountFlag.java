/*
 * Stores an immutable count and enabled flag as a Parcelable value with equality based on those
 * two values. writeToParcel writes them as fields tagged 1 and 2, between an ow6.a call and an
 * ow6.b call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class CountFlag extends t1 {

    public final int count;

    public final boolean enabled;
    /**
     * Reading back from a Parcel goes through this oeb creator, not through code in this class.
     */
    public static final Parcelable.Creator<CountFlag> CREATOR = new oeb();

    public CountFlag(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountFlag)) {
            return false;
        }
        final var flag = (CountFlag) other;
        return this.count == flag.count && this.enabled == flag.enabled;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal flags get equal hash codes.
        return Objects.hash(this.count, this.enabled);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int count = this.count;
        int headerPosition = ow6.a(parcel);
        ow6.m(parcel, 1, count);
        ow6.c(parcel, 2, this.enabled);
        // Has to come after both field writes, because it takes the position that ow6.a returned
        // before them.
        ow6.b(parcel, headerPosition);
    }
}
