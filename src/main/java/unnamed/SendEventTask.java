/*
 * Runnable that asks the measurement service to bundle one event for a package. It hands the
 * outcome, bytes or null, back to the owner through the client's utilities on every path.
 */
package unnamed;

import android.os.RemoteException;

public final class SendEventTask implements Runnable {
    public final EventParcel eventParams;
    public final BundleReceiver owner;
    public final String packageName;
    public final MeasurementServiceClient client;

    public SendEventTask(MeasurementServiceClient client, EventParcel eventParams, String packageName, BundleReceiver owner) {
        this.eventParams = eventParams;
        this.packageName = packageName;
        this.owner = owner;
        this.client = client;
    }

    @Override
    public final void run() {
        byte[] bundledEvent = null;
        try {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AppInstanceIdProvider service = MeasurementServiceClient.getService(this.client);
                // With no service, the event is logged as discarded; the return still runs the
                // finally block, so the owner receives null.
                if (service == null) {
                    this.client.getLog().getError().log("Discarding data. Failed to send event to service to bundle");
                    return;
                }
                bundledEvent = service.bundleEvent(this.eventParams, this.packageName);
                MeasurementServiceClient.onServiceUsed(this.client);
            } catch (RemoteException e) {
                this.client.getLog().getError().logWithValue("Failed to send event to the service to bundle", e);
            }
        } finally {
            // Runs on every path, so the owner is answered once per run.
            this.client.getUtils().returnBytes(this.owner, bundledEvent);
        }
    }
}
