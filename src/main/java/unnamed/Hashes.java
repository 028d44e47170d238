package unnamed;

import java.nio.ByteBuffer;

/**
 * Hashing helpers for booleans and byte ranges, plus a shared empty byte array.
 */
public final class Hashes {

  public static final byte[] EMPTY_BYTES = new byte[0];

  static {
    ByteBuffer.wrap(EMPTY_BYTES);
    rw9.e(EMPTY_BYTES, 0, 0, false);
  }

  /**
   * Folds bytes[offset .. offset+length) into h with multiplier 31 and signed bytes; for example
   * h=1 over {2} gives 33.
   */
  public static int hashBytes(int h, byte[] bytes, int offset, int length) {
    for (int i = offset; i < offset + length; i++) {
      h = (h * 31) + bytes[i];
    }
    return h;
  }

  /** Returns 1231 for true and 1237 for false. */
  public static int hashBoolean(boolean value) {
    return value ? 1231 : 1237;
  }
}
