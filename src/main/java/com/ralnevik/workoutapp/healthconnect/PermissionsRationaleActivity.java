package com.ralnevik.workoutapp.healthconnect;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment;
import unnamed.AndroidView_androidKt;
import unnamed.ThemeKt;
import unnamed.AppTopBarKt;
import unnamed.BoxKt;
import unnamed.ComponentActivity;
import unnamed.ComponentActivityKt;
import unnamed.ComposableLambdaKt;
import unnamed.ComposablesKt;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.ComposerKt;
import unnamed.CompositionLocalMap;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.Intrinsics;
import unnamed.LayoutKt;
import unnamed.MaterialScaffold;
import unnamed.MeasurePolicy;
import unnamed.NodeUpdater;
import unnamed.PaddingScope;
import unnamed.RecomposeScopeImplKt;
import unnamed.ScopeUpdateScope;
import unnamed.SkippableNodeUpdater;
import unnamed.UnitResult;

/**
 * Shows the privacy policy page in a WebView under a top bar that has a back button.
 */
public final class PermissionsRationaleActivity extends ComponentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent$default(this, null,
                ComposableLambdaKt.composableLambdaInstance(1981735669, true, (Function2<Composer, Integer, UnitResult>) (composer, changed) -> PermissionsRationaleContent(this, composer, changed)),
                1, null);
    }

    public static UnitResult PermissionsRationaleContent(PermissionsRationaleActivity activity, Composer composer, int changed) {
        // The low two bits of changed are compared with 2, meaning no changes, before this
        // composable is skipped.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1981735669, changed, -1, "com.ralnevik.workoutapp.healthconnect.PermissionsRationaleActivity.onCreate.<anonymous> (PermissionsRationaleActivity.kt:22)");
            }

            ThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(449913770, true, (Function2<Composer, Integer, UnitResult>) (composer2, changed2) -> RationaleContent(activity, composer2, (int) changed2), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }

    public static final UnitResult RationaleContent(PermissionsRationaleActivity $this, Composer $composer, int $change) {
        if (($change & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(449913770, $change, -1, "com.ralnevik.workoutapp.healthconnect.PermissionsRationaleActivity.onCreate.<anonymous>.<anonymous> (PermissionsRationaleActivity.kt:23)");
            }

            // The scaffold receives a top bar slot and a content slot. The content slot is given
            // the scaffold padding so the page is not drawn under the bar.
            MaterialScaffold.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1196378222, true, (Function2<Composer, Integer, UnitResult>) (composer, changed) -> RationaleTopBar($this, composer, (int) changed), $composer, 54), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(154690361, true, (Function3<PaddingScope, Composer, Integer, UnitResult>) (padding, composer, changed) -> RationaleBody($this, padding, composer, (int) changed), $composer, 54), $composer, 805306416, 509);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }

    public static final UnitResult RationaleTopBar(PermissionsRationaleActivity $this, Composer $composer, int $change) {
        if (($change & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1196378222, $change, -1, "com.ralnevik.workoutapp.healthconnect.PermissionsRationaleActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (PermissionsRationaleActivity.kt:24)");
            }

            // The back callback is rebuilt only when the activity instance changes.
            boolean invalid$iv = $composer.changedInstance($this);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<UnitResult>) () -> navigateBack($this);
                $composer.updateRememberedValue(it$iv);
            }

            AppTopBarKt.BackTopBar((Function0) it$iv, $composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }

    public static final UnitResult navigateBack(PermissionsRationaleActivity this$0) {
        this$0.getOnBackPressedDispatcher().onBackPressed();
        return UnitResult.INSTANCE;
    }

    public static final UnitResult RationaleBody(PermissionsRationaleActivity $this, PaddingScope padding, Composer $composer, int $changed) {
        // When the caller has not said whether the padding changed, this composable checks it
        // itself. 4 means changed and 2 means unchanged.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(padding) ? 4 : 2;
        }

        // Masking with 0x13 keeps the padding bits and the force bit. A result of 18 means nothing
        // changed, so the body may be skipped.
        if (($changed & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(154690361, $changed, -1, "com.ralnevik.workoutapp.healthconnect.PermissionsRationaleActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (PermissionsRationaleActivity.kt:26)");
            }

            // Box inside the scaffold's padding that hosts the privacy policy page
            Modifier modifier = PaddingKt.padding(Modifier.Companion, padding);
            // The group starts and ends below must stay balanced and in order, or the composer's
            // slot table is corrupted.
            $composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = node.getConstructor();
            Function3<SkippableNodeUpdater<ComposeUiNode>, Composer, Integer, UnitResult> content = LayoutKt.modifierMaterializerOf(modifier);
            // A Box node can only be emitted into a composition that has an applier.
            if (!Objects.nonNull($composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A new node is created on first insertion and reused on recomposition.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = NodeUpdater.of($composer);
            NodeUpdater.set(updater, measurePolicy, node.getSetMeasurePolicy());
            NodeUpdater.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids needless node updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.of($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // 6 is passed as the change flags, marking the constant URL as static so the page can
            // be skipped on recomposition.
            $this.WebPageScreen("https://www.workout-tracker.example/privacy-policy", $composer, 6);
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return UnitResult.INSTANCE;
    }

    /**
     * The plain WebViewClient keeps link navigation inside this view instead of opening another
     * app.
     */
    public static final WebView createWebView(String url, Context context) {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        return webView;
    }

    /**
     * Called when the scope recomposes on its own. Bit 1 forces the recomposition, and the flags
     * are adjusted for the new pass.
     */
    public static UnitResult restartWebPageScreen(PermissionsRationaleActivity activity, String url, int changed, Composer composer, int recomposeChanged) {
        activity.WebPageScreen(url, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return UnitResult.INSTANCE;
    }

    public final void WebPageScreen(String url, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1982075961);
        int dirty;
        // The URL is compared only when the caller's flags have not already settled whether it
        // changed.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1982075961, dirty, -1, "com.ralnevik.workoutapp.healthconnect.PermissionsRationaleActivity.WebPageScreen (PermissionsRationaleActivity.kt:36)");
            }

            // The WebView factory is remembered until the URL changes
            int urlChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object factory = restartComposer.rememberedValue();
            if (urlChanged != 0 || factory == Composer.Companion.getEmpty()) {
                factory = (Function1<Context, WebView>) context -> createWebView(url, context);
                restartComposer.updateRememberedValue(factory);
            }
            // AndroidView calls the factory once to create the WebView. A new factory does not
            // reload a WebView that already exists.
            AndroidView_androidKt.AndroidView((Function1) factory, null, null, restartComposer, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A null scope means nothing read here can trigger a recompose, so there is no restart to
        // register.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, nextChanged) -> restartWebPageScreen(this, url, changed, nextComposer, nextChanged));
        }
    }
}
