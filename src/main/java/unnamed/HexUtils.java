package unnamed;

public final class HexUtils {

  /**
   * Converts an array of bytes into a {@code String} that represents hexadecimal values of each
   * byte in order. The returned {@code String}'s length is twice length of the passed array.
   *
   * @param bytes a {@code byte} array to convert to a hexadecimal {@code String}.
   * @return A {@code String} containing hexadecimals.
   */
  public static String bytesToHex(byte[] bytes) {
    final char[] HEX_ARRAY = "0123456789abcdef".toCharArray();
    char[] hexChars = new char[bytes.length * 2];
    int v;
    for (int j = 0; j < bytes.length; j++) {
      // Masks to 0..255 so negative bytes index correctly. For example, -1 gives 255, which is
      // written as "ff".
      v = bytes[j] & 0xFF;
      hexChars[j * 2] = HEX_ARRAY[v / 16];
      hexChars[j * 2 + 1] = HEX_ARRAY[v % 16];
    }
    return new String(hexChars);
  }
}
