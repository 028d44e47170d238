/*
 * Listener interface that is handed each InputEvent through onInput.
 */
package unnamed;

public interface PointerEventListener extends androidx.compose.ui.d.b {
    void onInput(InputEvent event);
}
