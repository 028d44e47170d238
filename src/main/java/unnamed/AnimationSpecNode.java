/*
 * Compose modifier node implementing SpecsHolder that exposes motion specs for alpha, pixel offset
 * and scale.
 */
package unnamed;

public final class AnimationSpecNode extends androidx.compose.ui.d.c implements SpecsHolder {
   public final MotionSpec<Float> alphaSpec() {
      throw null;
   }

   public final MotionSpec<PixelOffset> offsetSpec() {
      throw null;
   }

   public final MotionSpec<Float> scaleSpec() {
      throw null;
   }
}
