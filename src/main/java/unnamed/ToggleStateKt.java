/*
 * Maps true to On and false to Off, with no path to the indeterminate state.
 */
package unnamed;

import androidx.compose.ui.state.ToggleableState;

public final class ToggleStateKt {
    public static final ToggleableState toToggleState(boolean z) {
        return z ? ToggleableState.On : ToggleableState.Off;
    }
}
