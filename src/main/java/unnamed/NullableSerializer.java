/*
 * Wraps another serializer so that null values can be written and read. Serializing writes a
 * not-null mark followed by the wrapped serializer's output, or writes a null. Deserializing reads
 * the mark first and then picks the wrapped serializer or decodeNull. The descriptor wraps the
 * inner descriptor in a NullableDescriptor, built once in the constructor, and equality and
 * hashing depend only on the wrapped serializer.
 */
package unnamed;

public final class NullableSerializer<T extends Object> implements Expression<T> {
    public final Expression<T> serializer;
    public final SchemaDescriptor descriptor;

    @Override
    public void serialize(final Encoder encoder, final T value) {
        // getClass throws NullPointerException for a null encoder before anything is written.
        encoder.getClass();
        if (value != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(serializer, value);
        } else {
            encoder.encodeNull();
        }
    }

    @Override
    public T deserialize(final Decoder decoder) {
        decoder.getClass();
        // The mark has to be read before the value, in the same order that serialize writes them,
        // or the decoder would read the stream out of step.
        return decoder.decodeNotNullMark() ? decoder.decodeSerializableValue(serializer) : (T) decoder.decodeNull();
    }

    public NullableSerializer(final Expression<T> serializer) {
        super();
        serializer.getClass();
        this.serializer = serializer;
        this.descriptor = new NullableDescriptor(serializer.getDescriptor());
    }

    @Override
    public SchemaDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other != null && NullableSerializer.class == other.getClass()) {
            final NullableSerializer otherSerializer = (NullableSerializer) other;
            // The descriptor is not compared; it is derived from the serializer, so matching
            // serializers suffice.
            if (!Equality.areEqual(this.serializer, otherSerializer.serializer)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.serializer.hashCode();
    }
}
