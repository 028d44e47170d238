package unnamed;

/**
 * A set of low-level, high-performance static utility methods related to the UTF-8
 * character encoding.
 */
public final class Utf8 {
  /**
   * The number of bytes required to encode a string as UTF-8.
   *
   * @param sequence the input string to encode.
   * @return the required number of bytes to UTF-8 encode the input.
   * @throws UnpairedSurrogateException if {@code sequence} contains ill-formed UTF-16
   *     (unpaired surrogates)
   */
  public static int encodedLength(String sequence) {
    int utf16Length = sequence.length();
    int utf8Length = utf16Length;
    int i = 0;

    // This loop optimizes for pure ASCII.
    while (i < utf16Length && sequence.charAt(i) < 0x80) {
      i++;
    }

    // This loop optimizes for chars less than 0x800.
    for (; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        // (0x7f - c) >>> 31 is 1 for c in 0x80..0x7ff and 0 below that. For example, 0xe9 adds 1
        // extra byte.
        utf8Length += ((0x7f - c) >>> 31); // branch free!
      } else {
        // From the first char at or above 0x800, the general routine counts the rest, and the loop
        // stops.
        utf8Length += encodedLengthGeneral(sequence, i);
        break;
      }
    }

    if (utf8Length < utf16Length) {
      // Necessary and sufficient condition for overflow because of maximum 3x expansion
      OverflowErrors.fail("UTF-8 length does not fit in int: ", utf8Length + (1L << 32));
      return 0;
    }
    return utf8Length;
  }

  private static int encodedLengthGeneral(String sequence, int start) {
    int utf16Length = sequence.length();
    int utf8Length = 0;
    for (int i = start; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        utf8Length += (0x7f - c) >>> 31; // branch free!
      } else {
        // Chars from 0x800 up take 3 bytes, that is 2 extra. A surrogate pair adds 2 for its high
        // half, and i++ skips the low half, giving 4 bytes for 2 chars.
        utf8Length += 2;
        if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
          // Check that we have a well-formed surrogate pair.
          if (Character.codePointAt(sequence, i) < (1 << 16)) {
            throw new UnpairedSurrogateException(i, utf16Length);
          }
          i++;
        }
      }
    }
    return utf8Length;
  }

  /** Encodes {@code sequence} into UTF-8, in {@code bytes}. */
  public static int encodeUtf8(String in, byte[] out, int offset, int length) {
    return IMPL.encodeUtf8(in, out, offset, length);
  }

  /**
   * Decodes the given UTF-8 portion of the input buffer into a String.
   *
   * @throws InvalidBufferException if the input is not valid UTF-8.
   */
  public static String decodeUtf8(byte[] bytes, int index, int size) throws InvalidBufferException {
    return IMPL.decodeUtf8(bytes, index, size);
  }

  /**
   * Returns {@code true} if {@code bytes} contains a valid UTF-8 sequence.
   */
  public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
    return IMPL.partialIsValidUtf8(0, bytes, index, limit) == 0;
  }

  /**
   * Processor for incomplete UTF-8 sequences. Returns -1 for a malformed sequence,
   * otherwise the bytes read so far packed into an int.
   */
  public static int decodeIncompleteSequence(byte[] bytes, int index, int limit) {
    // index - 1 must point at the lead byte, and limit - index (0 to 2) counts the continuation
    // bytes after it.
    byte byte1 = bytes[index - 1];
    switch (limit - index) {
      case 0:
        // Signed compares: lead bytes above -12 (0xF4) are rejected, and continuation bytes must
        // be -65 (0xBF) or less. Accepted bytes are packed by XOR, the lead byte in the lowest 8
        // bits.
        return byte1 > -12 ? -1 : byte1;
      case 1: {
        byte byte2 = bytes[index];
        return (byte1 > -12 || byte2 > -65) ? -1 : byte1 ^ (byte2 << 8);
      }
      case 2: {
        byte byte2 = bytes[index];
        byte byte3 = bytes[index + 1];
        return (byte1 > -12 || byte2 > -65 || byte3 > -65) ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
      }
      default:
        // More than two trailing bytes is outside this method's contract.
        throw new AssertionError();
    }
  }

  public static final Utf8Processor IMPL;


  static {
    if (UnsafeAccess.hasArrayAccess()) {
      UnsafeAccess.hasByteBufferAccess();
    }
    IMPL = new SafeUtf8Processor();
  }


}
