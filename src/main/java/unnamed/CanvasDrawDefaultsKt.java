/*
 * Fills in omitted Kotlin default arguments before forwarding translate and clipPath calls to a
 * CanvasTransform. Each set bit in mask marks a parameter the caller left out. A non-null
 * superMarker marks a super call, which is reported as unsupported and is not forwarded.
 */
package unnamed;

/**
 * Bridge methods that apply Kotlin default arguments for calls on a {@link CanvasTransform}.
 */

public final class CanvasDrawDefaultsKt {
   public static void translateWithDefaults(CanvasTransform transform, float left, float top, int mask, Object superMarker) {
      if(superMarker != null) {
         DefaultArgs.unsupportedSuperCall("Super calls with default arguments not supported in this target, function: translate");
      } else {
         // Bit 1 stands for the first parameter, so a mask of 3 zeroes both offsets and calls
         // translate(0, 0).
         if((mask & 1) != 0) {
            left = 0.0F;
         }

         if((mask & 2) != 0) {
            top = 0.0F;
         }

         transform.translate(left, top);
      }
   }

   public static void clipPathWithDefaults(CanvasTransform transform, DrawPath path, int clipOp, int mask, Object superMarker) {
      if(superMarker != null) {
         DefaultArgs.unsupportedSuperCall("Super calls with default arguments not supported in this target, function: clipPath-mtrdD-E");
      } else {
         // Bit 2 stands for the second parameter, clipOp; path has no default, so bit 1 is not
         // checked.
         if((mask & 2) != 0) {
             clipOp = ClipOpValues.INSTANCE.defaultOp();
         }

         transform.clipPath(path, clipOp);
      }
   }
}
