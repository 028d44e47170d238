/*
 * Runs on another thread to fetch an app instance id into a shared AtomicReference, then wakes one
 * thread waiting on that same reference. The whole run holds the reference's monitor, so a caller
 * that waits on the reference is released only after the result or its absence is recorded. If
 * analytics storage consent is denied, the id is cleared from the store, the settings and the
 * holder instead of being fetched.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher implements Runnable {
  public final AtomicReference resultHolder;
  public final RequestConfig request;
  public final AppMeasurementService measurementService;

  public AppInstanceIdFetcher(AppMeasurementService measurementService, AtomicReference resultHolder, RequestConfig request) {
    this.resultHolder = resultHolder;
    this.request = request;
    this.measurementService = measurementService;
  }

  @Override
  public final void run() {
      // The caller is expected to wait on this same object, so the notify in finally pairs with
      // that wait.
      synchronized (resultHolder) {
        try {
          boolean analyticsStorageGranted = measurementService.getSettings().getConsent().isAnalyticsStorageGranted();
          if (analyticsStorageGranted) {
            AppInstanceIdProvider appInstanceIdProvider =
                AppMeasurementService.getAppInstanceIdProvider(measurementService);
            if (appInstanceIdProvider == null) {
              measurementService.getLogger().getError().log("Failed to get app instance id");
              // The early return still passes through finally, so a waiting thread is woken with
              // the holder left unchanged.
              return;
            }
            Preconditions2.checkNotNull(request);
            resultHolder.set(appInstanceIdProvider.fetch(request));
            // The fetched id is read back from the holder, so a null result skips persistence but
            // still marks the fetch as done.
            String appInstanceId = (String) resultHolder.get();
            if (appInstanceId != null) {
              measurementService.getStore().setAppInstanceId(appInstanceId);
              measurementService.getSettings().appInstanceId.set(appInstanceId);
            }
            AppMeasurementService.markAppInstanceIdFetched(measurementService);
          } else {
            measurementService
                .getLogger()
                .getInfo()
                .log("Analytics storage consent denied; will not get app instance id");
            measurementService.getStore().setAppInstanceId(null);
            measurementService.getSettings().appInstanceId.set(null);
            resultHolder.set(null);
          }
        } catch (RemoteException e) {
          // On a RemoteException the holder keeps whatever value it had before this run.
          measurementService.getLogger().getError().log("Failed to get app instance id", e);
        } finally {
          resultHolder.notify();
        }
      }
    }
}
