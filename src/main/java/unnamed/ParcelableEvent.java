/*
 * A parcelable event record: a time range, an active flag, three strings, a Bundle of extras and a
 * tag. CREATOR is a ParcelableEventCreator, and writeToParcel writes all eight fields through
 * SafeParcelWriter.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEvent extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableEvent> CREATOR = new ParcelableEventCreator();
    public final long startMillis;
    public final long endMillis;
    public final boolean isActive;
    public final String name;
    public final String label;
    public final String description;
    public final Bundle extras;
    public final String tag;

    public ParcelableEvent(long startMillis, long endMillis, boolean isActive, String name, String label,
            String description, Bundle extras, String tag) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.isActive = isActive;
        this.name = name;
        this.label = label;
        this.description = description;
        this.extras = extras;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginObjectHeader goes back to finishObjectHeader after the last field,
        // so every field write must stay between those two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Each field is written under a fixed id from 1 to 8 in declaration order; renumbering
        // changes the written layout.
        SafeParcelWriter.writeLong(parcel, 1, startMillis);
        SafeParcelWriter.writeLong(parcel, 2, endMillis);
        SafeParcelWriter.writeBoolean(parcel, 3, isActive);
        SafeParcelWriter.writeString(parcel, 4, name, false);
        SafeParcelWriter.writeString(parcel, 5, label, false);
        SafeParcelWriter.writeString(parcel, 6, description, false);
        SafeParcelWriter.writeBundle(parcel, 7, extras, false);
        SafeParcelWriter.writeString(parcel, 8, tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
