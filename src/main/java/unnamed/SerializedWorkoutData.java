/*
 * Parcelable holder for a workout's key, type, optional label and enabled flag, which builds the
 * matching WorkoutProto on demand. A parcel starts with an int storage tag. Tag 0 means the proto
 * bytes follow inline and are parsed here, and tag 1 means ParcelHelper reads the payload and
 * ByteArrayDecoder turns the bytes back into an instance. The proto itself is kept in lazyProto
 * and built by ProtoSupplier from the fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class SerializedWorkoutData extends ProtoHolder<WorkoutProto> {

    public static final Parcelable.Creator<SerializedWorkoutData> CREATOR = new Parcelable.Creator() {

        @Override
        @SuppressLint("NewApi")
        public ProtoHolder createFromParcel(Parcel parcel) {
            // Any tag other than 0 or 1 goes to Errors.throwUnknownStorage. The null return after
            // that call is reached only if the call returns.
            int storage = parcel.readInt();
            if (storage == 0) {
                byte[] bytes = parcel.createByteArray();
                // A null byte array yields a null result instead of an instance.
                if (bytes == null) return null;
                WorkoutProto proto = WorkoutProto.parseFrom(bytes);
                // requireNonNull makes a proto without a key fail with NullPointerException.
                return new SerializedWorkoutData(
                    Objects.requireNonNull(proto.getKey()),
                    proto.getType(),
                    proto.getLabel(),
                    proto.isEnabled()
                );
            } else if (storage == 1) {
                return ParcelHelper.INSTANCE.readFrom(parcel, new ByteArrayDecoder());
            } else {
                Errors.throwUnknownStorage("Unknown storage: ", storage);
                return null;
            }
        }

        @Override
        public ProtoHolder[] newArray(int size) {
            return new SerializedWorkoutData[size];
        }
    };
    public static final Defaults DEFAULT = new Defaults(null);

    public final String key;
    public final int type;
    public final String label;
    public final boolean enabled;
    public final Lazy lazyProto;

    public SerializedWorkoutData(String key, int type, String label, boolean enabled) {
        super();

        this.key = key;
        this.type = type;
        this.label = label;
        this.enabled = enabled;

        // The supplier reads the fields through the outer getters, so the proto reflects the
        // values assigned above.
        final class ProtoSupplier extends Lambda<WorkoutProto> implements Function0<WorkoutProto> {
            public ProtoSupplier() {
                super(0);
            }

            @Override
            public final WorkoutProto invoke() {
                WorkoutProto.Builder builder = WorkoutProto.newBuilder().setKey(SerializedWorkoutData.this.getKey())
                    .setType(SerializedWorkoutData.this.getType());
                String label = SerializedWorkoutData.this.getLabel();
                // The label is set only when it is non-null, so a null label leaves that proto
                // field unset.
                if (label != null) builder.setLabel(label);
                return builder.setEnabled(SerializedWorkoutData.this.isEnabled()).build();
            }
        }

        // Nothing is built here. Building waits until buildProto reads the lazy value.
        this.lazyProto = LazyFactory.synchronizedLazy(new ProtoSupplier());
    }

    public final String getKey() { return key; }
    public final String getLabel() { return label; }

    @Override
    public WorkoutProto buildProto() {
        Object value = this.lazyProto.getValue();
        return (WorkoutProto) value;
    }

    public final int getType() { return type; }
    public final boolean isEnabled() { return enabled; }

    /**
     * Defaults carries no state. Its one-argument constructor ignores the marker and chains to the
     * empty one.
     */
    public static final class Defaults {
        public Defaults(DefaultsMarker defaultsMarker) {
            this();
        }

        public Defaults() {}
    }
}
