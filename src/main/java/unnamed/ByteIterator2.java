/*
 * Iterator over boxed bytes that adds a method returning a primitive byte.
 */
package unnamed;

import java.util.Iterator;

public interface ByteIterator2 extends Iterator<Byte> {
	byte nextByte();
}
