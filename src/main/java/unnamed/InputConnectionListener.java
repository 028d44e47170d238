/*
 * Callbacks for an input connection: whether it is active, marks for the start and end of a batch
 * edit, and notices of selection changes, extracted-text updates and cursor anchor info.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.ExtractedText;

@InterfaceMarker
public interface InputConnectionListener {

    boolean isActive();

    void beginBatch();

    void endBatch();

    void onBatchEnd();

    void onSelectionChanged(
        int oldSelStart,
        int oldSelEnd,
        int newSelStart,
        int newSelEnd
    );

    void onExtractedTextChanged(int token, ExtractedText text);

    void onCursorAnchorInfo(CursorAnchorInfo cursorAnchorInfo);
}
