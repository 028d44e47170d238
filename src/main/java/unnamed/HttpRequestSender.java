/*
 * Contract for a suspend call seen from Java: headers go in, a suspending handler receives a
 * JSONObject on success or a String on error, and the Continuation comes last.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public interface HttpRequestSender {
    Object sendRequest(
            Map<String, String> headers,
            Function2<? super JSONObject, ? super Continuation<? super Unit>, ? extends Object> responseHandler,
            Function2<? super String, ? super Continuation<? super Unit>, ? extends Object> errorHandler,
            Continuation<? super Unit> continuation
    );
}
