/*
 * Parcelable node record holding an id, a name, a hop count and a nearby flag. Equality and
 * hashing use only the id, so two records with the same id but different names compare equal.
 * writeToParcel writes the fields into numbered slots 2 to 5 inside an object header, and CREATOR
 * supplies the reader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Node2 extends SafeParcelable implements Node {
    public static final Parcelable.Creator<Node2> CREATOR = new NodeCreator();
    public final String id;
    public final String name;
    public final int hops;
    public final boolean nearby;
    public Node2(String id, String name, int hops, boolean nearby) {
        this.id = id;
        this.name = name;
        this.hops = hops;
        this.nearby = nearby;
    }
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Node2)) {
            return false;
        }
        // Only the ids are compared; the name, hops and nearby fields are ignored.
        return ((Node2)obj).id.equals(this.id);
    }
    @Override
    public final String getId() {
        return this.id;
    }
    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }
    @Override
    public final boolean isNearby() {
        return this.nearby;
    }
    @Override
    public final String toString() {
        String name = this.name;
        int nameLength = String.valueOf(name).length();
        String id = this.id;
        int idLength = String.valueOf(id).length();
        int hops = this.hops;
        int hopsLength = String.valueOf(hops).length();
        boolean nearby = this.nearby;
        int nearbyLength = String.valueOf(nearby).length();
        // The fixed text "Node{", ", id=", ", hops=", ", isNearby=" and "}" is 29 characters: 10,
        // 7 and 11 here plus 1 added below. For example, name "a", id "b", hops 3 and true give
        // 1+10+1+7+1+11+4 = 35, plus 1 is 36, the exact length.
        int capacity = nameLength + 10 + idLength + 7 + hopsLength + 11 + nearbyLength;
        StringBuilder sb = new StringBuilder(capacity + 1);
        sb.append("Node{");
        sb.append(name);
        sb.append(", id=");
        sb.append(id);
        sb.append(", hops=");
        sb.append(hops);
        sb.append(", isNearby=");
        sb.append(nearby);
        sb.append("}");
        return sb.toString();
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String id = this.id;
        // The header opened here is closed by finishObjectHeader after all four fields, and a
        // reader has to expect slots 2 to 5 in this form.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, id, false);
        ParcelWriter.writeString(parcel, 3, this.name, false);
        ParcelWriter.writeInt(parcel, 4, this.hops);
        ParcelWriter.writeBoolean(parcel, 5, this.nearby);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
