/*
 * Callbacks an editor reports to: IME actions, key events, six state flags, suggestion lists and
 * text changes.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public interface EditorCallbacks {
    void onImeAction(int i);

    void onKeyEvent(KeyEvent keyEvent);

    void onStateChanged(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6);

    void onSuggestions(List<? extends Suggestion> list);

    void onTextChanged(EditorText editorText);
}
