/*
 * Bridges a client's connection callbacks to an AppIdListener: once connected, the client's
 * service is asked for the app ID with the listener, and a failed connection reports null instead.
 */
package unnamed;

public final class AppIdFetchTask extends AppIdFetchClient.Callbacks {
   public final AppIdListener listener;
   public final AppIdFetchClient client;

   AppIdFetchTask(AppIdFetchClient client, AppIdListener appIdListener) {
      client.super();
      this.listener = appIdListener;
      this.client = client;
   }

   @Override
   public final void onConnected() {
      Preconditions2.checkNotNull(AppIdFetchClient.getService(client)).getGmpAppId(listener);
   }

   @Override
   public final void onConnectionFailed() {
      listener.onResult(null);
   }
}
