/*
 * Adds a pointer hover icon to a modifier chain by appending a PointerHoverIconModifierElement.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;

public final class PointerHoverIcons {
    public static final Modifier pointerHoverIcon(Modifier pointerHoverIcon, PointerIcon icon, boolean z) {
        return pointerHoverIcon.then(new PointerHoverIconModifierElement(icon, z));
    }

    public static Modifier pointerHoverIcon$default(Modifier modifier, PointerIcon hoverIcon, boolean z, int i, Object obj) {
        // When mask bit 2 is set, z was omitted and defaults to false.
        if ((i & 2) != 0) {
            z = false;
        }
        return pointerHoverIcon(modifier, hoverIcon, z);
    }
}
