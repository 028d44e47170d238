/*
 * Builds a ServiceApiClient from the context, looper, settings and connection callbacks it is
 * given.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends ServiceApi.AbstractClientBuilder
{
    @Override
    public final ServiceApi.Client buildClient(final Context context, final Looper looper, final ClientSettings settings, final Object o, final ConnectedCallbacks callbacks, final ConnectionFailureListener listener) {
        // A null passes this cast, but a non-null object of any other type makes it fail with
        // ClassCastException.
        final ServiceApi.Options.ClientOptions options = (ServiceApi.Options.ClientOptions)o;
        return new ServiceApiClient(context, looper, settings, callbacks, listener);
    }
}
