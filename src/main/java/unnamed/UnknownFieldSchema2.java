/*
 * Defines the operations on a set of unknown fields T and its builder B: reading them from a
 * message or attaching them to one, merging, making them immutable, measuring and writing them in
 * normal or message-set form, and appending varint or length-delimited fields by number. Concrete
 * subclasses supply every one of these operations.
 */
package unnamed;

public abstract class UnknownFieldSchema2<T, B> {

	public abstract B getBuilderFromMessage(Object message);

	public abstract void setToMessage(Object message, T fields);

	public abstract void setBuilderToMessage(Object message, B builder);

	public abstract T merge(T destination, T source);

	public abstract int getSerializedSizeAsMessageSet(T message);

	public abstract void makeImmutable(Object message);

	public abstract T toImmutable(Object message);

	public abstract int getSerializedSize(T message);

	public abstract void writeTo(T message, ProtoWriter writer) throws ProtoFormatException.WriteFailure;

	public abstract void writeAsMessageSetTo(T message, ProtoWriter writer) throws ProtoFormatException.WriteFailure;

	public abstract void addVarint(B unknownFields, int fieldNumber, long value);

	public abstract void addLengthDelimited(B unknownFields, int fieldNumber, ProtoBytes value);
}
