/*
 * Task that reports the current screen to the measurement service: it fetches the service's
 * connection object, sends the screen id, name and class with the app's package name, and marks
 * the service used only after that call succeeds.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenViewSender implements Runnable {
    public final ScreenInfo screenData;
    public final AppMeasurementService measurementService;

    public ScreenViewSender(AppMeasurementService measurementService, ScreenInfo screenData) {
        this.screenData = screenData;
        this.measurementService = measurementService;
    }

    @Override
    public final void run() {
        AppInstanceIdProvider appInstanceIdProvider = AppMeasurementService.getService(this.measurementService);
        if (appInstanceIdProvider == null) {
            this.measurementService.getLogger().error().log("Failed to send current screen to service");
            return;
        }
        try {
            ScreenInfo screenInfo = this.screenData;
            if (screenInfo == null) {
                // Missing screen data is reported as id 0 with no name or class.
                appInstanceIdProvider.setCurrentScreen(0L, null, null, this.measurementService.getContext().getPackageName());
            } else {
                appInstanceIdProvider.setCurrentScreen(screenInfo.id, screenInfo.name, screenInfo.className, this.measurementService.getContext().getPackageName());
            }
            AppMeasurementService.markServiceUsed(this.measurementService);
        } catch (RemoteException e) {
            this.measurementService.getLogger().error().logWithArg("Failed to send current screen to the service", e);
        }
    }
}
