/*
 * Runs an upload when the DelayedRunnable scheduler fires it: the service prepares, a verbose
 * message is logged, then the service's uploader starts.
 */
package unnamed;

public final class DelayedUploadTask extends DelayedRunnable {
   public final UploadService service;

   public DelayedUploadTask(UploadService service, Scheduler scheduler) {
      super(scheduler);
      this.service = service;
   }

   @Override
   public final void run() {
      this.service.prepareUpload();
      this.service.getLogger().verbose().log("Starting upload from DelayedRunnable");
      this.service.uploader.startUpload();
   }
}
