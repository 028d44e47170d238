/*
 * Composes a top app bar with a linear progress indicator as its title and an icon button wired to
 * a click callback as its navigation slot. GDProgressTopBar uses the $changed bits and the
 * composer's state to decide whether to skip. Otherwise it hands the bar two composable lambdas
 * that call titleContent and navigationIconContent. titleContent builds a box layout node by hand
 * and remembers a progress provider for the indicator. recompose is the restart entry registered
 * with the composer.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class GDProgressTopBarKt {
    public static Unit navigationIconContent(Function0 onNavigationClick, Composer $composer, int $changed) {
        // The body is skipped only when the low two bits of $changed equal 2 and the composer
        // allows skipping; otherwise the icon button is emitted with the shared navigation icon.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1675254870, $changed, -1, "com.example.workoutapp.ui.common.GDProgressTopBar.<anonymous> (GDProgressTopBar.kt:27)");
            }
            IconButtons.iconButton(onNavigationClick, null, false, null, null, TopBarLambdas.INSTANCE.getNavigationIcon(), $composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit titleContent(float progress, Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(375154028, $changed, -1, "com.example.workoutapp.ui.common.GDProgressTopBar.<anonymous> (GDProgressTopBar.kt:35)");
            }
            androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a_4;
            androidx.compose.ui.d modifierFillMaxWidth = androidx.compose.foundation.layout.w.e(modifier, 0.0f, 1, null);
            Alignment alignment = Alignment.Companion.getBoxAlignment();
            // The groups opened here (replaceable, replaceable, reusable node, replaceable) are
            // closed in reverse order at the end, so starts and ends have to stay paired.
            $composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(alignment, false, $composer, 6);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposeNodes.currentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCompositionLocalMap();
            UiNode.Companion nodeCompanion = UiNode.Companion;
            Function0<UiNode> constructor = nodeCompanion.getConstructor();
            QuadFunction<SkippableUpdater<UiNode>, Composer, Integer, Unit> materializer = LayoutMaterializer.modifierMaterializerOf(modifierFillMaxWidth);
            // A missing applier is reported through invalidApplier before any node is created or
            // reused.
            if (!Objects.nonNull($composer.getApplier())) {
                ComposeNodes.invalidApplier();
            }
            $composer.startReusableNode();
            // While inserting, a new node is built from the constructor; otherwise the existing
            // node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = Updater.of($composer);
            Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, nodeCompanion.getSetCompositionLocalMap());
            BinaryFunction setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered value.
            if (updater.getInserting() || !Equality.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.box(SkippableUpdater.of($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.d boxScope = androidx.compose.foundation.layout.d.a;
            boolean progressChanged = $composer.changed(progress);
            Object progressProvider = $composer.rememberedValue();
            // Reuse the remembered provider unless the progress value changed.
            if (progressChanged || progressProvider == Composer.Companion.getEmpty()) {
                progressProvider = (Function0<Float>) () -> GDProgressTopBar$lambda$0(progress);
                $composer.updateRememberedValue(progressProvider);
            }
            // The indicator receives the remembered provider rather than a raw float, so it reads
            // the progress through the lambda.
            ProgressIndicators.linearProgressIndicator((Function0) progressProvider, androidx.compose.foundation.layout.s.m(androidx.compose.foundation.layout.w.d(modifier, 0.6f), 0.0f, 0.0f, DensityUtil.dp(40.0f), 0.0f, 11, null), 0L, 0L, 0, $composer, 48, 28);
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit recompose(float progress, Function0 onNavigationClick, int $changed, Composer $composer, int $force) {
        // ORs in bit 0 before passing $changed through ChangedFlags.update, and passes the same
        // progress and callback back in.
        GDProgressTopBar(progress, onNavigationClick, $composer, ChangedFlags.update($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void GDProgressTopBar(final float progress, final Function0<Unit> onNavigationClick, Composer $composer, final int $changed) {
        int $dirty1;
        onNavigationClick.getClass();
        Composer $composer2 = $composer.startRestartGroup(-71133008);
        // If the caller left the progress bits (mask 6) at zero, the composer is asked whether
        // progress changed: 4 means changed, 2 means unchanged. Otherwise the caller's bits are
        // kept.
        if (($changed & 6) == 0) {
            $dirty1 = ($composer2.changed(progress) ? 4 : 2) | $changed;
        } else {
            $dirty1 = $changed;
        }
        // The callback is handled the same way in bits 16 and 32, compared by instance.
        if (($changed & 48) == 0) {
            $dirty1 |= $composer2.changedInstance(onNavigationClick) ? 32 : 16;
        }
        // Mask 19 covers bit 0 and the two "unchanged" bits. For example, progress unchanged (2)
        // plus callback unchanged (16) with bit 0 clear gives 18, which allows a skip. If progress
        // changed, 4|16 = 20 and 20 & 19 = 16, so the bar is recomposed.
        if (($dirty1 & 19) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-71133008, $dirty1, -1, "com.example.workoutapp.ui.common.GDProgressTopBar (GDProgressTopBar.kt:24)");
            }
            // Both slots are composable lambdas keyed with the same ids that their bodies pass to
            // traceEventStart, and they capture progress and onNavigationClick.
            TopAppBars.topAppBar((BinaryFunction) ComposableLambdaKt.composableLambda(375154028, true, (BinaryFunction<Composer, Integer, Unit>) ($composer3, $changed2) -> titleContent(progress, $composer3, $changed2), $composer2, 54), null, (BinaryFunction) ComposableLambdaKt.composableLambda(-1675254870, true, (BinaryFunction<Composer, Integer, Unit>) ($composer3, $changed2) -> navigationIconContent(onNavigationClick, $composer3, $changed2), $composer2, 54), null, null, null, null, $composer2, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        RestartScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            // When a restart scope is returned, it is given recompose with the original $changed,
            // so the runtime can re-run this function with the same arguments.
            scope.updateScope(($composer3, $changed2) -> recompose(progress, onNavigationClick, $changed, $composer3, $changed2));
        }
    }

    /**
     * Body of the remembered provider; it returns the progress captured when the provider was
     * built.
     */
    public static final float GDProgressTopBar$lambda$0(float progress) {
        return progress;
    }
}
