/*
 * Declares an encoder that writes primitive, enum, null and nested structure values, with
 * serializers calling back into it for each value. Helpers supplies default behavior:
 * beginCollection ignores the size and opens a plain structure, encodeNotNullMark writes nothing,
 * and encodeSerializableValue hands the encoder to the serializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ValueEncoder {
    void encodeInt(int value);

    void encodeString(String value);

    SerializerRegistry getSerializersModule();

    StructureEncoder beginStructure(SchemaDescriptor schemaDescriptor);

    void encodeDouble(double value);

    void encodeByte(byte value);

    ValueEncoder encodeInline(SchemaDescriptor schemaDescriptor);

    void encodeEnum(SchemaDescriptor schemaDescriptor, int index);

    void encodeLong(long value);

    StructureEncoder beginCollection(SchemaDescriptor schemaDescriptor, int collectionSize);

    void encodeNull();

    void encodeShort(short value);

    void encodeBoolean(boolean value);

    void encodeFloat(float value);

    <T> void encodeSerializableValue(ValueSerializer<? super T> serializer, T value);

    void encodeChar(char value);

    void encodeNotNullMark();

    final class Helpers {
        public static StructureEncoder beginCollection(ValueEncoder encoder, SchemaDescriptor serialDescriptor, int collectionSize) {
            Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
            return encoder.beginStructure(serialDescriptor);
        }

        public static void encodeNotNullMark(ValueEncoder encoder) {
        }

        public static <T> void encodeNullableSerializableValue(ValueEncoder encoder, ValueSerializer<? super T> serializer, T value) {
            Intrinsics.checkNotNullParameter(serializer, "serializer");
            // A nullable descriptor lets the serializer handle null itself, so no mark is written.
            if (serializer.getDescriptor().isNullable()) {
                encoder.encodeSerializableValue(serializer, value);
            } else if (value != null) {
                encoder.encodeNotNullMark();
                encoder.encodeSerializableValue(serializer, value);
            } else {
                // Null with a non-nullable serializer is written as an explicit null, and the
                // serializer is never called.
                encoder.encodeNull();
            }
        }

        public static <T> void encodeSerializableValue(ValueEncoder encoder, ValueSerializer<? super T> serializer, T value) {
            Intrinsics.checkNotNullParameter(serializer, "serializer");
            // The serializer drives encoding by calling this encoder's methods.
            serializer.serialize(encoder, value);
        }
    }
}
