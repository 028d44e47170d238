/*
 * Stable modifier element interface with one callback, onPointerEvent, which takes a PointerEvent.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.Modifier;

@Stable
public interface PointerEventHandler extends Modifier.Element {
    void onPointerEvent(PointerEvent pointerEvent);
}
