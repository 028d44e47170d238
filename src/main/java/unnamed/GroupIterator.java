package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterates over the children of a group.
 */
public final class GroupIterator implements Iterator<WorkoutItem>, ReadOnlyIterable {
    /**
     * Table the items are read from.
     */
    public final RealmSnapshotList source;

    /**
     * Group information whose children are iterated.
     */
    public final GroupInfo groupInfo;

    /**
     * The index of the next child.
     */
    public int position;

    /**
     * Group level passed to nested group items.
     */
    public final int level;

    /**
     * Item count read from the source when the iterator is created.
     */
    public final int itemCount;

    /**
     * Path of the group being iterated.
     */
    public final GroupPath path;

    /**
     * @param source table the items are read from.
     * @param level group level passed to nested group items.
     * @param groupInfo group information whose children are iterated.
     * @param path path of the group being iterated.
     */
    public GroupIterator(RealmSnapshotList source, int level, GroupInfo groupInfo, GroupPath path) {
        this.source = source;
        this.level = level;
        this.groupInfo = groupInfo;
        this.path = path;
        itemCount = this.source.getItemCount();
    }

    @Override
    public boolean hasNext() {
        ArrayList<Object> children = groupInfo.getChildren();
        return children != null && position < children.size();
    }

    @Override
    public WorkoutItem next() {
        ArrayList<Object> children = groupInfo.getChildren();
        Object item = children != null ? children.get(position++) : null;
        if (item instanceof SlotAnchor) {
            return new RealmSnapshotItem(source, ((SlotAnchor)item).getLocation(), itemCount);
        }
        if (item instanceof GroupInfo) {
            return new NestedGroupItem(source, level, (GroupInfo) item, new ChildPath(path, position - 1));
        }
        ErrorReporter.report("Unexpected group information structure");
        Unreachable.signal();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
