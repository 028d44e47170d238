/*
 * Turns byte sequences into C-style escaped text: named escapes for the common control characters,
 * quotes and backslash, printable ASCII unchanged, and a three-digit octal escape for every other
 * byte. escapeText and escapeBytes only adapt a String or ImmutableBytes to the ByteSource
 * interface, and escapeSource does the single pass over the bytes.
 */
package unnamed;

public final class EscapeUtil {
   public static String escapeBytes(final ImmutableBytes bytes) {
      // Anonymous adapter that reads through to the ImmutableBytes on each call rather than
      // copying them.
      EscapeUtil.ByteSource source = new EscapeUtil.ByteSource() {
         @Override
         public byte byteAt(int index) {
            return bytes.byteAt(index);
         }

         @Override
         public int size() {
            return bytes.size();
         }
      };
      return escapeSource(source);
   }

   public static String escapeSource(EscapeUtil.ByteSource source) {
      // The capacity is only a starting size; escapes can make the output up to four times the
      // input length, and the builder grows as needed.
      StringBuilder builder = new StringBuilder(source.size());

      for(int index = 0; index < source.size(); ++index) {
         byte value = source.byteAt(index);
         switch (value) {
            case 7:
               builder.append("\\a");
               break;
            case 8:
               builder.append("\\b");
               break;
            case 9:
               builder.append("\\t");
               break;
            case 10:
               builder.append("\\n");
               break;
            case 11:
               builder.append("\\v");
               break;
            case 12:
               builder.append("\\f");
               break;
            case 13:
               builder.append("\\r");
               break;
            case 34:
               builder.append("\\\"");
               break;
            case 39:
               builder.append("\\'");
               break;
            case 92:
               builder.append("\\\\");
               break;
            default:
               // Bytes 32 to 126 are printable ASCII and map one-to-one to chars; negative bytes
               // (0x80 and up) fail this test and go to the octal branch.
               if (value >= 32 && value <= 126) {
                  builder.append((char)value);
               } else {
                  // non-printable bytes become a three-digit octal escape
                  builder.append('\\');
                  // The byte is sign-extended to int before >>>, so the top digit is masked with 3
                  // to stay in 0..3; for example byte -1 (0xFF) gives \377, byte 127 gives \177
                  // and byte 1 gives \001.
                  builder.append((char)(48 + (value >>> 6 & 3)));
                  builder.append((char)(48 + (value >>> 3 & 7)));
                  builder.append((char)(48 + (value & 7)));
               }
         }
      }

      return builder.toString();
   }

   public static String escapeText(String str) {
      // Escaping works on the bytes produced by ImmutableBytes.fromString, not on Java chars, so
      // one non-ASCII character can become several octal escapes.
      return escapeBytes(ImmutableBytes.fromString(str));
   }

   /**
    * Minimal indexed byte view; escapeSource calls size() on every loop check and byteAt once for
    * each index from 0 to size() - 1.
    */
   public interface ByteSource {
      byte byteAt(int index);

      int size();
   }
}
