/*
 * Contract for handling an intent, reporting a job as finished, and asking whether a job stopped.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {

    void handleIntent(Intent intent);

    void jobFinished(JobParameters jobParameters, boolean needsReschedule);

    boolean hasStopped(int jobId);

}
