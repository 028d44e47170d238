/*
 * Composable helper that returns an AndroidPrefetchScheduler for the current Android View and
 * keeps it in the composition, so recompositions reuse it. A new scheduler is built only when the
 * View read from LocalView has changed or no value has been remembered yet. When tracing is on,
 * the work is wrapped in composition trace events.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class PrefetchSchedulers {
    // File-level utility class for prefetch scheduling
    public static final PrefetchScheduler rememberDefaultPrefetchScheduler(Composer composer, int $changed) {
        // Trace markers are emitted only while a composition trace is running. The numeric key and
        // label identify this call in the trace.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1141871251, $changed, -1, "androidx.compose.foundation.lazy.layout.rememberDefaultPrefetchScheduler (PrefetchScheduler.android.kt:31)");
        }
        View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        // changed is called on every composition, even when a value is already remembered, because
        // it records the View for the next comparison.
        boolean changed = composer.changed(view);
        Object nextSlot = composer.rememberedValue();
        Object $result = null;
        // The empty marker means the slot was never written, so the first composition always
        // creates a scheduler.
        if (changed || nextSlot == Composer.Companion.getEmpty()) {
            Object $result2 = new AndroidPrefetchScheduler(view);
            composer.updateRememberedValue($result2);
            $result = $result2;
        } else {
            $result = nextSlot;
        }
        AndroidPrefetchScheduler androidPrefetchScheduler = (AndroidPrefetchScheduler) $result;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return androidPrefetchScheduler;
    }
}
