/*
 * Wraps a whole byte array as an immutable byte string whose content starts at the base offset.
 * writeTo sends size() bytes to the output, and substring returns a bounded view that shares the
 * array. equals checks type and size first, rejects early on differing cached hashes, then
 * compares byte by byte when both sides are this type, and otherwise defers to the other object's
 * equals.
 */
package unnamed;

public class LiteralByteString extends LeafBytes {
	public final byte[] bytes;

	public LiteralByteString(final byte[] bytes) {
		super(null);
		// bytes.getClass() makes a null array fail here with NullPointerException rather than on
		// first use.
		bytes.getClass();
		this.bytes = bytes;
	}

	/**
	 * Subclasses may override this base offset; writeTo, partialHash, substring and the comparison
	 * loop all start from it.
	 */
	public int getOffsetIntoBytes() {
		return 0;
	}

	@Override
	public byte byteAt(final int index) {
		return bytes[index];
	}

	@Override
	public final void writeTo(final ByteOutput output) throws OutputFailures.WriteException {
		output.write(bytes, getOffsetIntoBytes(), size());
	}

	@Override
	public final int partialHash(final int h, final int offset, int length) {
		return HashUtil.partialHash(h, bytes, getOffsetIntoBytes(), length);
	}

	@Override
	public final boolean equalsRange(final ImmutableBytes other, final int offset, final int length) {
		if (length > other.size()) {
			SizeChecks.lengthTooLarge(length, this.size());
			return false;
		}
		if (length > other.size()) {
			FormatFailures.fail("Ran off end of other: 0, ", length, ", ", other.size());
			return false;
		}
		if (other instanceof LiteralByteString) {
			final LiteralByteString literalByteString = (LiteralByteString) other;
			final byte[] thisBytes = this.bytes;
			final byte[] otherBytes = literalByteString.bytes;
			// Compares length bytes from each side's base offset. With length 4 and both offsets
			// 0, it checks indexes 0 to 3 in lockstep and stops at the first mismatch.
			final int end = this.getOffsetIntoBytes() + length;
			for (int i = this.getOffsetIntoBytes(), j = literalByteString.getOffsetIntoBytes();
				 i < end; i++, j++) {
				if (thisBytes[i] != otherBytes[j]) {
					return false;
				}
			}
			return true;
		}
		// For other kinds of byte strings, the prefixes of the given length are compared through
		// their equals.
		return other.substring(0, length).equals(this.substring(0, length));
	}

	@Override
	public final ImmutableBytes substring(final int beginIndex, final int endIndex) {
		// checkRange yields the span length, and a zero length returns the shared EMPTY instance
		// rather than a new view.
		final int length = ImmutableBytes.checkRange(0, endIndex, this.size());
		if (length == 0) {
			return ImmutableBytes.EMPTY;
		}
		return new BoundedBytes(bytes, getOffsetIntoBytes(), length);
	}

	@Override
	public byte internalByteAt(final int index) {
		return bytes[index];
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImmutableBytes)) {
			return false;
		}
		if (size() != ((ImmutableBytes) other).size()) {
			return false;
		}
		// At equal size, zero means both are empty, so they are equal without further checks.
		if (size() == 0) {
			return true;
		}

		if (other instanceof LiteralByteString) {
			final LiteralByteString otherAsLiteral = (LiteralByteString) other;
			// If we know the hash code of both sides, and they're not equal, we know the objects are not equal.
			final int thisHash = this.peekCachedHash();
			final int thatHash = otherAsLiteral.peekCachedHash();
			// Zero counts as no cached hash, so this rejects only when both hashes are known and
			// differ. Equal hashes still need the byte comparison.
			if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
				return false;
			}
			return this.equalsRange(otherAsLiteral, 0, this.size());
		}
		// Hands the decision to the other object's equals.
		return other.equals(this);
	}

	@Override
	public int size() {
		return bytes.length;
	}
}
