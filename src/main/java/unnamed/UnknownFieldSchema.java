/*
 * Parses protocol buffer fields one tag at a time into an opaque container through abstract put
 * methods, so subclasses decide how values are stored. parseField splits the tag into a field
 * number and a wire type, then reads the matching payload. For a group it recurses, stopping at
 * the end-group tag or at the nesting limit. Errors are reported through ParseErrors and
 * WireTypeErrors.
 */
package unnamed;

public abstract class UnknownFieldSchema {
    /**
     * Shared by all instances; parseField rejects a group whose nested depth would reach this
     * value.
     */
    public static volatile int recursionLimit = 100;

    public abstract void putFixed64(final Object o, final int i, final long j);
    public abstract void putFixed32(final Object o, final int i, final int j);
    public abstract void putVarint64(final Object o, final int i, final long j);
    public abstract void putBytes(final Object o, final int i, final ByteData bytes);
    public abstract void putMessage(final Object o, final int i, final Object p2);

    public abstract Object newMessage();

    public abstract Object finishMessage(final Object p0);

    public abstract void makeImmutable(final Object p0);

    public abstract Object toImmutable(final Object p0);

    public abstract void mergeInto(final Object p0, final Object p1);

    /**
     * Returns true after storing a field, and false when the caller should stop reading: at an
     * end-group tag or after an error.
     */
    public final boolean parseField(final Object o, final FieldReader reader, final int depth) {
        final int tag = reader.getTag();
        // The low three bits are the wire type and the rest is the field number; for example, tag
        // 26 (binary 11010) gives field 3 with wire type 2, which is length-delimited bytes.
        final int fieldNumber = tag >>> 3;
        final int wireType = tag & 0x7;
        switch (wireType) {
            case 0: {
                this.putVarint64(o, fieldNumber, reader.readInt64());
                return true;
            }
            case 5: {
                this.putFixed32(o, fieldNumber, reader.readFixed32());
                return true;
            }
            case 1: {
                this.putFixed64(o, fieldNumber, reader.readFixed64());
                return true;
            }
            case 2: {
                this.putBytes(o, fieldNumber, reader.readBytes());
                return true;
            }
            case 3: {
                final Object message = this.newMessage();
                // startTag is the group's tag with wire type 0, and OR-ing in 4 gives the expected
                // end tag; for example, field 2 gives start tag 16 and end tag 20.
                final int startTag = fieldNumber << 3;
                final int nextDepth = depth + 1;
                // With the default limit of 100, a top-level group nests at depth 1, and parsing
                // fails once nextDepth would reach 100.
                if (nextDepth >= UnknownFieldSchema.recursionLimit) {
                    ParseErrors.invalid("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                }
                // Fields are parsed into the new message until getFieldNumber returns
                // Integer.MAX_VALUE or a nested call returns false, as it does on meeting an
                // end-group tag.
                while (reader.getFieldNumber() != Integer.MAX_VALUE && this.parseField(message, reader, nextDepth)) {}
                // The tag that stopped the loop must be exactly this group's end tag for the
                // finished message to be stored.
                if ((startTag | 0x4) == reader.getTag()) {
                    this.putMessage(o, fieldNumber, this.finishMessage(message));
                    return true;
                }
                ParseErrors.invalid("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            case 4: {
                // Inside a group, an end-group tag ends the caller's loop, and the caller checks
                // whether it matches. At depth 0 no group is open, so the tag is invalid.
                if (depth != 0) {
                    return false;
                }
                ParseErrors.invalid("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            default: {
                // Wire types 6 and 7 land here.
                WireTypeErrors.invalidWireType();
                return false;
            }
        }
    }
}
