package unnamed;

/**
 * Handler for reading, writing and comparing messages of one schema.
 */
public interface SchemaHandler<T> {

    /**
     * Messages are passed as Object rather than T, so the compiler does not check that they belong
     * to this schema.
     */
    Object newInstance();

    int hashCodeOf(Object proto);

    boolean equalsOf(Object proto, Object other);

    void mergeFrom(Object target, Object source);

    void makeImmutable(Object proto);

    boolean isInitialized(Object proto);

    int sizeOf(Object proto);

    void readFrom(Object proto, ProtoReader reader);

    void writeTo(Object proto, ProtoWriter writer, ProtoOptions options);

    /**
     * Merge the data from the {@code start} index to the {@code limit} index into the target.
     */
    void mergeFromBytes(Object proto, byte[] data, int start, int limit, Accumulator target);
}
