/*
 * Holds two ItemProto lists, turns them into a HolderProto with toProto and is rebuilt from one by
 * Factory.fromProto. CREATOR reads an int storage tag and follows one of two byte paths, both
 * ending in fromProto.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public final class DualListHolder extends ProtoParcelable<HolderProto> {
    public final List<ItemProto> primaryItems;
    public final List<ItemProto> secondaryItems;

    public static final Factory FACTORY = new Factory(null);

    public static final Parcelable.Creator<DualListHolder> CREATOR = new Parcelable.Creator() {
        @Override
        @SuppressLint({"NewApi"})
        public ProtoParcelable createFromParcel(Parcel parcel) {
            // Tag 0 means the proto bytes follow inline. Tag 1 hands reading to
            // ParcelStorage.INSTANCE, with BytesToCreatorFunction doing the same parse. Any other
            // tag is reported and yields null.
            int storage = parcel.readInt();
            switch (storage) {
                case 0:
                    byte[] bytes = parcel.createByteArray();
                    // A null byte array yields a null holder instead of a parse.
                    if (bytes == null) {
                        return null;
                    }
                    HolderProto proto = HolderProto.parseFrom(bytes);
                    DualListHolder.Factory factory = DualListHolder.FACTORY;
                    return factory.fromProto(proto);
                case 1:
                    return ParcelStorage.INSTANCE.read(parcel, new BytesToCreatorFunction());
                default:
                    UnexpectedValues.report("Unknown storage: ", storage);
                    return null;
            }
        }

        @Override
        public ProtoParcelable[] newArray(int size) {
            return new DualListHolder[size];
        }
    };

    public static final class Factory {
        public Factory() {
        }

        public Factory(ConstructorMarker marker) {
            this();
        }

        public final DualListHolder fromProto(HolderProto proto) {
            // A null list from either getter raises NullPointerException here instead of giving a
            // holder with a null field.
            return new DualListHolder(Objects.requireNonNull(proto.getPrimaryList()), Objects.requireNonNull(proto.getSecondaryList()));
        }
    }

    public DualListHolder(List<ItemProto> primaryItems, List<ItemProto> secondaryItems) {
        super();
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
    }

    @Override
    public HolderProto toProto() {
        // Primary items go to the primary list and secondary items to the secondary one, matching
        // fromProto, so a round trip keeps the two lists apart.
        ProtoMessage build = HolderProto.newBuilder().addAllPrimary(this.primaryItems).addAllSecondary(this.secondaryItems).build();
        return (HolderProto) build;
    }
}
