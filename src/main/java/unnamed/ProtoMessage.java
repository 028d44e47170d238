/*
 * Message contract: builders for its own type, and parsing from bytes with an optional kva;
 * parseFrom may throw tya.
 */
package unnamed;

public interface ProtoMessage extends d2b, Cloneable {

    z1b newBuilderForType();

    z1b getDefaultInstanceForType();

    public ProtoMessage parseFrom(byte[] jObject) throws tya;
    public  ProtoMessage parseFrom(byte[] jObject, kva extension) throws tya;
}
