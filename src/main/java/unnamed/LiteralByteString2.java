/*
 * Byte sequence backed directly by one array, which is kept as given rather than copied, so later
 * changes to that array show through. Equality first rules out other types and sizes, then uses
 * cached hashes as a quick reject before comparing bytes one by one. Substrings share the array
 * through a bounded view.
 */
package unnamed;

public class LiteralByteString2 extends AbstractByteSequence {
    public final byte[] bytes;

    public LiteralByteString2(byte[] bytes) {
        super(null);
        // A null array is rejected here because size and every byte access read the array
        // directly.
        if (bytes == null) {
            throw new NullPointerException();
        } else {
            this.bytes = bytes;
        }
    }

    @Override
    public byte byteAtInternal(int index) {
        return this.bytes[index];
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ByteSequence)) {
            return false;
        } else if (this.size() != ((ByteSequence) other).size()) {
            return false;
        } else if (this.size() == 0) {
            return true;
        } else if (!(other instanceof LiteralByteString2)) {
            // Equal-sized sequences of another type are compared by their own equals, with this
            // passed as the argument.
            return other.equals(this);
        } else {
            LiteralByteString2 otherAsLiteral = (LiteralByteString2) other;
            int thisHash = this.peekCachedHashCode();
            int thatHash = otherAsLiteral.peekCachedHashCode();
            // A cached hash of 0 counts as not yet computed, so the shortcut applies only when
            // both are cached and differ; for example, 17 against 42 returns false without a byte
            // scan.
            if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
                return false;
            } else {
                int size = this.size();
                if(size <= otherAsLiteral.size()) {
                    if(size <= otherAsLiteral.size()) {
                        byte[] ourBytes = this.bytes;
                        byte[] theirBytes = otherAsLiteral.bytes;
                        otherAsLiteral.getTreeDepth();

                        for(int i = 0; i < size; ++i) {
                            if(ourBytes[i] != theirBytes[i])
                                return false;
                        }

                        return true;
                    }

                    ArgumentErrors.fail("Ran off end of other: 0, ", size, ", ", otherAsLiteral.size());
                    return false;
                } else {
                    LengthErrors.tooLarge(size, this.size());
                    return false;
                }
            }
        }
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        return HashUtils.partialHash(h, this.bytes, 0, length);
    }

    @Override
    public final ByteSequence substring(int beginIndex, int endIndex) {
        endIndex = ByteSequence.checkRange(0, endIndex, this.size());
        // An end of 0 returns the shared EMPTY sequence instead of allocating a view.
        return endIndex == 0 ? ByteSequence.EMPTY : (ByteSequence) (new BoundedByteSequence(this.bytes, 0, endIndex));
    }

    @Override
    public final void writeTo(EmptyMarker2 outputStream) {
        int len = this.size();
        ((CodedByteOutput) outputStream).write(this.bytes, 0, len);
    }

    public int getTreeDepth() {
        return 0;
    }
}
