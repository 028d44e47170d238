/*
 * Keeps one LifecycleJob, built from the current scope and touch function, and cancels, restarts
 * or unpauses it as this CancelableGroup subclass executes, resets, changes activity and sees
 * pointer events. execute builds, starts and unpauses a fresh job. onBegin forwards events to the
 * current job, and onEnd cancels it and, if still active, builds an unstarted replacement. The
 * scope and touch setters affect only jobs built afterwards.
 */
package unnamed;

public final class LifecycleCoroutineHolder extends CancelableGroup {
    public LifecycleJob job;
    public CoroutineScope scope;
    public Function2<? super StateFlowLike<PointerEvent>, ? super Continuation<? super UnitResult>, ? extends Object> touch;

    public LifecycleCoroutineHolder(boolean active, CoroutineScope scope, Function2<? super StateFlowLike<PointerEvent>, ? super Continuation<? super UnitResult>, ? extends Object> touch) {
        super(active);
        this.scope = scope;
        this.touch = touch;
    }

    public final void setTouch(Function2<? super StateFlowLike<PointerEvent>, ? super Continuation<? super UnitResult>, ? extends Object> function2) {
        this.touch = function2;
    }

    public final void setActive(boolean active) {
        // The job is cancelled only on an active-to-inactive change, before updateActive records
        // the new state.
        if (!active && isActive()) {
            LifecycleJob lifecycleJob = this.job;
            if (lifecycleJob != null) {
                lifecycleJob.cancel();
            }
        }
        updateActive(active);
    }

    public final void setScope(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
    }

    @Override
    public void onReset() {
        super.onReset();
        // The job is cancelled and unpaused but not cleared, so a later onBegin still dispatches
        // to it.
        LifecycleJob lifecycleJob = this.job;
        if (lifecycleJob != null) {
            lifecycleJob.cancel();
        }
        LifecycleJob lifecycleJob2 = this.job;
        if (lifecycleJob2 != null) {
            lifecycleJob2.setPaused(false);
        }
    }

    @Override
    public void execute() {
        LifecycleJob lifecycleJob = this.job;
        // a job that is still running is cancelled and replaced
        if (lifecycleJob != null) {
            lifecycleJob.cancel();
            this.job = null;
        }
        if (this.job == null) {
            this.job = new LifecycleJob(this.scope, false, this.touch, this);
        }
        LifecycleJob lifecycleJob2 = this.job;
        if (lifecycleJob2 != null) {
            lifecycleJob2.start();
        }
        LifecycleJob lifecycleJob3 = this.job;
        if (lifecycleJob3 != null) {
            lifecycleJob3.setPaused(false);
        }
    }

    @Override
    public void onBegin(PointerEvent event) {
        super.onBegin(event);
        LifecycleJob lifecycleJob = this.job;
        if (lifecycleJob != null) {
            // The value returned by dispatch is passed straight to Disposables.dispose rather than
            // kept.
            Disposables.dispose(lifecycleJob.dispatch(event));
        }
    }

    @Override
    public void onEnd(PointerEvent event) {
        super.onEnd(event);
        LifecycleJob lifecycleJob = this.job;
        if (lifecycleJob != null) {
            lifecycleJob.cancel();
        }
        // The job built here is not started; the next execute cancels it and builds another.
        if (isActive()) {
            this.job = new LifecycleJob(this.scope, true, this.touch, this);
        }
    }
}
