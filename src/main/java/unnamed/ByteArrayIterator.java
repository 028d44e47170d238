/*
 * Hands out the bytes of a ByteSource one per call, from index 0 up to the size read once at
 * construction.
 */
package unnamed;

public final class ByteArrayIterator extends ByteSequenceIterator {
   public final ByteSource source;
   public int position = 0;
   public final int size;

   public ByteArrayIterator(ByteSource source) {
      this.source = source;
      this.size = source.getSize();
   }

   @Override
   public final byte nextByte() {
      byte value;
      if (this.position < this.size) {
         value = this.source.getByteAt(this.position++);
      } else {
         // A call past the end goes to IndexChecks.throwIndexOutOfBounds. The 0 is assigned only
         // so that the variable is set on this path.
         IndexChecks.throwIndexOutOfBounds();
         value = 0;
      }

      return value;
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.size;
   }
}
