/*
 * Handler bound to a given Looper that turns message codes into calls on its ApiClientImpl: code 1
 * resumes the client, code 2 reconnects it, and any other code is only logged as a warning under
 * the GoogleApiClientImpl tag.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class GoogleApiHandler extends LooperHandler {
    public final ApiClientImpl client;

    public GoogleApiHandler(ApiClientImpl apiClient, Looper looper) {
        super(looper);
        client = apiClient;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                Log.w("GoogleApiClientImpl", (new StringBuilder(31)).append("Unknown message id: ").append(message.what).toString());
                return;

            case 2:
                ApiClientImpl.reconnect(client);
                return;

            case 1:
                ApiClientImpl.resume(client);
                break;
        }
    }
}
