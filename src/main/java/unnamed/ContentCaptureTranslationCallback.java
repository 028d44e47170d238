/*
 * Stateless singleton ViewTranslationCallback that passes each show, hide and clear translation
 * event for a view on to that view's content capture manager, calling s, p and n on it
 * respectively, and always reports the event as handled.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class ContentCaptureTranslationCallback implements ViewTranslationCallback {
    public static final ContentCaptureTranslationCallback INSTANCE;

    static {
        ContentCaptureTranslationCallback callback = new ContentCaptureTranslationCallback();
        INSTANCE = callback;
    }


    @Override
    public boolean onHideTranslation(View view) {
        // The cast assumes this callback is only set on views of type g; any other view makes each
        // of the three callbacks throw ClassCastException.
        androidx.compose.ui.platform.g androidContentCapture = (androidx.compose.ui.platform.g) view;
        androidContentCapture.getContentCaptureManager$ui_release().p();
        return true;
    }

    @Override
    public boolean onClearTranslation(View view) {
        androidx.compose.ui.platform.g androidContentCapture = (androidx.compose.ui.platform.g) view;
        androidContentCapture.getContentCaptureManager$ui_release().n();
        return true;
    }

    @Override
    public boolean onShowTranslation(View view) {
        androidx.compose.ui.platform.g androidContentCapture = (androidx.compose.ui.platform.g) view;
        androidContentCapture.getContentCaptureManager$ui_release().s();
        return true;
    }
}
