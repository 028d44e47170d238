/*
 * Iterates a RealmSnapshotList from a start index up to a fixed bound and wraps each position in a
 * RealmSnapshotItem. Each step advances by a width read from the list's data, not by one. The
 * list's mod count is captured at construction and compared before each step, so any later change
 * makes iteration fail.
 */
package unnamed;

import java.util.Iterator;

public final class ListSnapshotIterator implements Iterator<WorkoutItem>, ReadOnlyIterable {
    public final RealmSnapshotList list;
    public final int size;
    public int nextIndex;
    public final int expectedModCount;

    public ListSnapshotIterator(RealmSnapshotList list, int firstIndex, int size) {
        this.list = list;
        this.size = size;
        this.nextIndex = firstIndex;
        this.expectedModCount = list.getModCount();
        // Construction fails at once if the list reports a write in progress.
        if (this.list.isWriting()) {
            ConcurrentModificationChecker.fail();
            throw null;
        }
    }

    @Override
    public boolean hasNext() {
        return this.nextIndex < this.size;
    }

    @Override
    public WorkoutItem next() {
        checkForModification();
        int i = this.nextIndex;
        // One entry can span several slots: SnapshotIndexer.sizeAt gives the width at index i, so
        // hasNext compares a slot position with size, not an item count.
        this.nextIndex = i + SnapshotIndexer.sizeAt(this.list.getData(), i);
        // Each item is built with the mod count captured at construction, not the list's current
        // count.
        return new RealmSnapshotItem(this.list, i, this.expectedModCount);
    }

    public final void checkForModification() {
        if (this.list.getModCount() == this.expectedModCount) {
            return;
        }
        ConcurrentModificationChecker.fail();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
