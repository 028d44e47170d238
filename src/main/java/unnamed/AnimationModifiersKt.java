/*
 * Builds a modifier that animates content in when z is true and out when it is false. One animated
 * float moves between 0 and 1, and one animated Dp moves between 0 and the offset f2. A remembered
 * block, passed to graphics.b.a, reads both states and hands their values to the layer scope. The
 * bit mask i4 marks which of f, i and i2 were left at their defaults.
 */
package unnamed;

public final class AnimationModifiersKt {
    public static final androidx.compose.ui.d fadeSlideAnimation(androidx.compose.ui.d dVar, boolean z, float f, int i, int i2, Composer composer, int i3, int i4) {
        // Default bits: 2 gives an offset of 50, 4 gives a first timing value of 800, and 8 gives
        // a second timing value of 0. For example, i4 = 14 sets all three, which yields tween(800,
        // 0, ...) and a start offset of 50.
        if ((i4 & 2) != 0) {
            f = DensityUtil.of(50.0f);
        }
        float f2 = f;
        if ((i4 & 4) != 0) {
            i = 800;
        }
        int i5 = i;
        if ((i4 & 8) != 0) {
            i2 = 0;
        }
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(822911532, i3, -1, "com.example.workoutapp.modifiers.fadeSlideAnimation (AnimationModifiers.kt:19)");
        }
        // Both targets flip together: z true aims for alpha 1 and offset 0, and z false aims for
        // alpha 0 and offset f2. Both use the same tween and easing, so the fade and the slide
        // stay in step.
        UiStateHolder<Float> alpha = AnimationStates.animateFloat(z ? 1.0f : 0.0f, AnimationSpecs.tween(i5, i2, Easings.standardEasing()), 0.0f, null, null, composer, 0, 28);
        UiStateHolder<DensityUtil> offset = AnimationStates.animateDp(z ? DensityUtil.of(0.0f) : f2, AnimationSpecs.tween(i5, i2, Easings.standardEasing()), null, null, composer, 0, 12);
        // The block is rebuilt only when either state holder reports a change or nothing has been
        // remembered yet; otherwise recomposition reuses the cached lambda.
        boolean invalid = composer.changed(alpha) | composer.changed(offset);
        Object cached = composer.rememberedValue();
        if (invalid || cached == Composer.Companion.getEmpty()) {
            cached = (UnaryFunction<androidx.compose.ui.graphics.c, UnitResult>) scope -> applyGraphicsLayer(alpha, offset, scope);
            composer.updateRememberedValue(cached);
        }
        androidx.compose.ui.d modifier = androidx.compose.ui.graphics.b.a(dVar, (UnaryFunction) cached);
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
        }
        return modifier;
    }

    public static final float readAlpha(UiStateHolder<Float> uiStateHolder) {
        return uiStateHolder.getValue().floatValue();
    }

    public static final float readOffset(UiStateHolder<DensityUtil> uiStateHolder) {
        return uiStateHolder.getValue().value();
    }

    /**
     * The states are read inside the block rather than during composition, so new values reach the
     * layer scope without rebuilding the modifier. The offset goes through cVar.f1 before it is
     * applied.
     */
    public static final UnitResult applyGraphicsLayer(UiStateHolder uiStateHolder, UiStateHolder uiStateHolder2, androidx.compose.ui.graphics.c cVar) {
        cVar.d(readAlpha(uiStateHolder));
        cVar.e(cVar.f1(readOffset(uiStateHolder2)));
        return UnitResult.INSTANCE;
    }
}
