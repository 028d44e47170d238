/*
 * Per-type operations to create, hash, compare, merge, size, parse from a byte range and write
 * instances of T, plus checks for initialization and a way to make an instance immutable.
 */
package unnamed;

public interface FieldSchema<T> {
    int computeHashCode(T paramT);

    int getSerializedSize(T paramT);

    boolean isEqual(T paramT1, T paramT2);

    boolean isInitialized(T paramT);

    T newInstance();

    void makeImmutable(T paramT);

    void merge(T paramT1, T paramT2);

    void mergeFrom(T paramT, byte[] paramArrayOfByte, int paramInt1, int paramInt2, DecoderState paramDecoderState) throws BaseException;

    void writeTo(T paramT, OutputWriter paramOutputWriter) throws CodedOutput.OutOfSpaceException;
}
