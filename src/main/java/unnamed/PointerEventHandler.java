package unnamed;

import androidx.compose.ui.Modifier;

@Stable
public interface PointerEventHandler extends Modifier.Element {
    void onPointerEvent(PointerEvent pointerEvent);
}
