/*
 * Supplies default scrolling parts for composables: a fling behavior remembered against the
 * current decay animation spec, an overscroll effect, and a rule for whether scroll deltas are
 * reversed. Both composable getters open and close a trace event only while tracing is in
 * progress.
 */
package unnamed;

public final class ScrollableDefaults {

    public static final ScrollableDefaults INSTANCE = new ScrollableDefaults();

    public final FlingBehavior flingBehavior(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1107739818, $changed, -1, "androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior (Scrollable.kt:570)");
        }
        DecayAnimationSpec decayAnimationSpec = AnimationSpecs.rememberSpec($composer, 0);
        boolean invalid$iv = $composer.changed(decayAnimationSpec);
        Object it$iv = $composer.rememberedValue();
        // A new FlingBehaviorImpl is built only when the decay spec differs from the last
        // composition or nothing is remembered yet, so the same instance is returned across
        // recompositions.
        if (invalid$iv || it$iv == Composer.Empty.get()) {
            FlingBehavior flingBehaviorImpl = new FlingBehaviorImpl(decayAnimationSpec, null, 2, null);
            $composer.updateRememberedValue(flingBehaviorImpl);
            it$iv = flingBehaviorImpl;
        }
        FlingBehaviorImpl defaultScrollableFlingBehavior = (FlingBehaviorImpl) it$iv;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return defaultScrollableFlingBehavior;
    }

    public final OverscrollEffect overscrollEffect(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1809802212, $changed, -1, "androidx.compose.foundation.gestures.ScrollableDefaults.overscrollEffect (Scrollable.kt:583)");
        }
        OverscrollEffect rememberOverscrollEffect = OverscrollEffects.rememberOverscrollEffect($composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return rememberOverscrollEffect;
    }

    public final boolean isReverseDirection(LayoutDirection layoutDirection, Orientation orientation, boolean reverseScrolling) {
        // Rtl with a non-vertical orientation returns reverseScrolling as given, and every other
        // combination returns its negation. For example, Ltr, Vertical, false gives true, while
        // Rtl, Horizontal, false gives false.
        return (layoutDirection == LayoutDirection.Rtl && orientation != Orientation.Vertical) ? reverseScrolling : !reverseScrolling;
    }
}
