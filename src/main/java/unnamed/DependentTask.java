/*
 * Runs a child task that hands its recorded changes to a parent task instead of keeping them. The
 * constructor registers the child with the parent. execute returns Blocked once the parent is
 * completed or finished. Otherwise it applies changes under the scheduler lock, passes the child's
 * id, previous ids and pin handles to the parent, marks itself completed and notifies the parent.
 * The scheduled flag limits that notification to one, whether it comes from execute or finish.
 */
package unnamed;

import java.util.Map;

/**
 * A task which is dependent on another task and can't be executed while the parent is completed
 * or finished. When executed, its changes are handed over to the parent.
 */
public final class DependentTask extends Task {
    public boolean scheduled;
    public final Task parent;

    public DependentTask(int priority, Dispatcher dispatcher, EventHandler<Object, VoidResult> onSuccess,
            EventHandler<Object, VoidResult> onError, Task parent) {
        super(priority, dispatcher, onSuccess, onError);
        this.parent = parent;
        parent.onDependentAdded(this);
    }

    @Override
    public Outcome execute() {
        if (parent.isCompleted() || parent.isFinished()) return new Outcome.Blocked(this);
        ChangeSet<StateEntry> thatDeps = getChanges();
        int thatDepth = getId();
        // Merge data is collected only when there are changes. With none, thisDeps stays null and
        // the release branch never reads it.
        Map thisDeps = thatDeps != null ? Scheduler.collectMerges(parent, this, parent.getDispatcher()) : null;
        synchronized (Scheduler.getLock()) {
            Scheduler.checkOpen(this);
            if (thatDeps != null && thatDeps.size() != 0) {
                // Changes are applied against the parent's id and dispatcher. Any outcome other
                // than Ok is returned at once, before the parent is touched and without marking
                // this task completed.
                Outcome result = applyLocked(parent.getId(), thisDeps, parent.getDispatcher());
                if (!EqualityUtils.areEqual(result, Outcome.Ok.INSTANCE)) return result;
                ChangeSet<StateEntry> parentDeps = parent.getChanges();
                if (parentDeps != null) {
                    parentDeps.addAll(thatDeps);
                } else {
                    parent.setChanges(thatDeps);
                    setChanges(null);
                }
            } else {
                release();
            }
            // The parent advances only when its id is below this task's id.
            if (parent.getId() < thatDepth) parent.advance();
            parent.setDispatcher(parent.getDispatcher().with(thatDepth).merge(getPreviousIds()));
            parent.recordPrevious(thatDepth);
            parent.recordPinHandle(takePinHandle());
            parent.recordPreviousIds(getPreviousIds());
            parent.recordPinHandles(getPinHandles());
        }
        setCompleted(true);
        scheduleOnParent();
        return Outcome.Ok.INSTANCE;
    }

    public final void scheduleOnParent() {
        if (!scheduled) {
            scheduled = true;
            parent.onDependentFinished(this);
        }
    }

    @Override
    public void finish() {
        if (isFinished()) return;
        super.finish();
        scheduleOnParent();
    }
}
