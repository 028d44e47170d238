/*
 * Picks the time picker layout from the current screen shape, read from the composition's
 * Configuration.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class TimePickerKt {
    public static final int defaultTimePickerLayoutType(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1979410629, changed, -1, "androidx.compose.material3.<get-defaultTimePickerLayoutType> (TimePicker.android.kt:25)");
        }
        Configuration configuration = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        // Horizontal only when height is strictly less than width, for example a height of 400 dp
        // and a width of 800 dp. A square screen or a taller one gets vertical.
        int layoutType = configuration.screenHeightDp < configuration.screenWidthDp ? TimePickerLayouts.Companion.getHorizontal() : TimePickerLayouts.Companion.getVertical();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutType;
    }
}
