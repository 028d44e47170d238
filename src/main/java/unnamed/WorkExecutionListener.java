/*
 * Receives per-item work callbacks keyed by WorkId: start, finish with a WorkerParameters.a value,
 * retry or stop with an int code, and cancellation.
 */
package unnamed;

import androidx.work.WorkerParameters;

public interface WorkExecutionListener {
   void onCancelled(WorkId workId);

   void onRetry(WorkId workId, int code);

   void onFinished(WorkId workId, WorkerParameters.a extras);

   void onStopped(WorkId workId, int code);

   void onExecutionStarted(WorkId workId);
}
