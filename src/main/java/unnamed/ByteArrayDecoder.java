/*
 * Parses a byte array as a WorkoutProto and copies its key, type, label and enabled flag into a
 * new SerializedWorkoutData. The Object overload casts its argument to byte[] and delegates.
 */
package unnamed;

import java.util.Objects;

public final class ByteArrayDecoder extends Lambda implements ThrowableHandler {

    public ByteArrayDecoder() {
        super(1);
    }

    public final ProtoHolder invoke(byte[] bytes) {
        // A proto with no key fails at the requireNonNull below with NullPointerException.
        WorkoutProto proto = WorkoutProto.parseFrom(bytes);
        return new SerializedWorkoutData(
            Objects.requireNonNull(proto.getKey()),
            proto.getType(),
            proto.getLabel(),
            proto.isEnabled()
        );
    }

    @Override
    public Object invoke(Object o) {
        return invoke((byte[]) o);
    }
}
