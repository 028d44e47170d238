/*
 * Fetches user properties from the measurement service on whatever thread runs it and hands the
 * result back through the shared AtomicReference. The reference stays locked for the whole call
 * and is notified in finally. A thread waiting on it therefore wakes once a result is stored,
 * including the empty list stored when the service is missing or a remote call fails.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {
    public final AtomicReference resultHolder;
    public final String appId;
    public final String eventName;
    public final String origin;
    public final CallerMetadata callerInfo;
    public final boolean includeInternal;
    public final MeasurementServiceClient owner;

    public UserPropertiesFetcher(
            MeasurementServiceClient owner, AtomicReference atomicReference,
            String appId,
            String eventName, String origin, CallerMetadata callerInfo, boolean includeInternal) {
        this.resultHolder = atomicReference;
        this.appId = appId;
        this.eventName = eventName;
        this.origin = origin;
        this.callerInfo = callerInfo;
        this.includeInternal = includeInternal;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // notify() needs this monitor, and holding it throughout means a waiter can only resume
        // after set() has completed.
        synchronized (this.resultHolder) {
            try {
                AppInstanceIdProvider service = MeasurementServiceClient.getService(this.owner);
                // Not connected: log it and store an empty list, so the waiter still gets a
                // result.
                if (service == null) {
                    this.owner.getMonitor().errorLog().log(
                            "(legacy) Failed to get user properties; not connected to service",
                            LogFormats.safeAppId(this.appId), this.eventName
                            , this.origin);
                    this.resultHolder.set(Collections.emptyList());
                } else {
                    // An empty or null appId selects the call that identifies the caller by
                    // callerInfo, which must be non-null; otherwise the per-app query runs.
                    if (TextUtils.isEmpty(this.appId)) {
                        Checks.checkNotNull(this.callerInfo);
                        this.resultHolder.set(
                                service.getUserProperties(this.eventName, this.origin, this.includeInternal,
                                        this.callerInfo));
                    } else {
                        this.resultHolder.set(
                                service.getUserPropertiesForApp(this.appId, this.eventName, this.origin,
                                        this.includeInternal));
                    }
                    // Reached only after one of the calls above has returned.
                    MeasurementServiceClient.onServiceUsed(this.owner);
                }
            } catch (RemoteException remoteException) {
                this.owner.getMonitor().errorLog().log(
                        "(legacy) Failed to get user properties; remote exception",
                        LogFormats.safeAppId(this.appId), this.eventName
                        , remoteException);
                this.resultHolder.set(Collections.emptyList());
            } finally {
                // In finally, so the waiter is woken on every path; an unchecked exception still
                // notifies but leaves the reference unchanged.
                this.resultHolder.notify();
            }
        }
    }
}
