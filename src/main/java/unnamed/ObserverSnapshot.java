/*
 * Represents a read-only snapshot that reports reads to one observer and is reference counted. The
 * count starts at one, callers raise and lower it through incrementCount and decrementCount, and
 * the snapshot is closed when the count falls to zero. Writes are rejected, so applyChanges never
 * completes normally.
 */
package unnamed;

public final class ObserverSnapshot extends SnapshotBase {
    public final ThrowableHandler<Object, UnitResult> readObserver;
    public int refCount;

    @Override
    public void applyChanges(SnapshotState state) {
        // Reports the write attempt, then throws, so no changes are ever applied.
        Snapshots.reportReadonlyWrite();
        throw new UnreachableException();
    }

    @Override
    public void decrementCount(SnapshotBase snapshot) {
        // Closes only when the count reaches exactly zero; with one nested holder plus this
        // snapshot the count is 2, and both must release it.
        int count = this.refCount - 1;
        this.refCount = count;
        if (count == 0) {
            closeSnapshot();
        }
    }

    @Override
    public void dispose() {
        // The disposed check stops a second dispose from releasing this snapshot's own reference
        // twice.
        if (isDisposed()) {
            return;
        }
        decrementCount(this);
        super.dispose();
    }

    @Override
    public ThrowableHandler<Object, UnitResult> getObserver() {
        return getReadObserver();
    }

    public ThrowableHandler<Object, UnitResult> getReadObserver() {
        return this.readObserver;
    }

    @Override
    public ThrowableHandler<Object, UnitResult> getWriteObserver() {
        // There is no write observer, because writes are not allowed.
        return null;
    }

    @Override
    public void incrementCount(SnapshotBase snapshot) {
        this.refCount++;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void reset() {
    }

    @Override
    public SnapshotBase takeNestedSnapshot(ThrowableHandler<Object, UnitResult> throwableHandler) {
        // The snapshot must still be open; the nested one shares its id and invalid set and gets
        // the given observer merged with this one's.
        Snapshots.validateOpen(this);
        return new NestedReadonlySnapshot(getId(), getInvalid(), Snapshots.mergedReadObserver(throwableHandler, getReadObserver(), false, 4, null), this);
    }

    public ObserverSnapshot(int id, SnapshotIdSet invalid, ThrowableHandler<Object, UnitResult> throwableHandler) {
        super(id, invalid, null);
        this.readObserver = throwableHandler;
        // Starts at one for this snapshot's own reference, which dispose releases.
        this.refCount = 1;
    }
}
