/*
 * Starts and stops work by wrapping each request in a task for the work processor and handing it
 * to the task executor, so the processor calls run on that executor rather than on the caller.
 * Schedule, retry and stop notifications use the shared WorkControl defaults.
 */
package unnamed;

import androidx.work.WorkerParameters;
import kotlin.jvm.internal.Intrinsics;

public final class WorkSchedulerImpl implements WorkControl {
    public final WorkProcessor processor;
    public final WorkTaskExecutor taskExecutor;

    public WorkSchedulerImpl(WorkProcessor processor, WorkTaskExecutor taskExecutor) {
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(taskExecutor, "taskExecutor");
        this.processor = processor;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public void onSchedule(WorkToken workSpecId) {
        WorkControlDefaults.onSchedule(this, workSpecId);
    }

    @Override
    public void onRetry(WorkToken workSpecId, int i) {
        WorkControlDefaults.onRetry(this, workSpecId, i);
    }

    @Override
    public void startWork(WorkToken workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        // Runtime extras pass through unchanged; the task starts the work when the executor runs
        // it, not during this call.
        StartWorkTask startWorkTask = new StartWorkTask(this.processor, workSpecId, runtimeExtras);
        this.taskExecutor.execute(startWorkTask);
    }

    @Override
    public void stopWork(WorkToken workSpecId, int i) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        // The int argument goes through to the stop task unchanged, with false as its flag.
        this.taskExecutor.execute(new StopWorkTask(this.processor, workSpecId, false, i));
    }

    @Override
    public void onStop(WorkToken workSpecId) {
        WorkControlDefaults.onStop(this, workSpecId);
    }
}
