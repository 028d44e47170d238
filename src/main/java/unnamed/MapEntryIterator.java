/*
 * Iterates over the entries of a SortedEntryMap. It combines an iterator over the map's overflow
 * entries, created on first use, with a countdown index into its slot list. Removal is not
 * supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public Iterator mapIterator;
    public final SortedEntryMap owner;
    public int remaining;

    public MapEntryIterator(SortedEntryMap owner) {
        this.owner = owner;
        // next counts this down, so with three slots the indices read are 2, 1 and 0.
        remaining = SortedEntryMap.getSlots(owner).size();
    }

    public final Iterator mapIteratorOrNull() {
        if (mapIterator == null) {
            mapIterator = SortedEntryMap.getOverflowEntries(owner).entrySet().iterator();
        }
        return mapIterator;
    }

    // Overflow entries come first, then the slot list from its end
    @Override
    public final boolean hasNext() {
        int remaining = this.remaining;
        // The upper-bound check also ends slot iteration if the slot list has shrunk below
        // remaining.
        return remaining > 0 && remaining <= SortedEntryMap.getSlots(owner).size() || mapIteratorOrNull().hasNext();
    }

    @Override
    public final Object next() {
        if (mapIteratorOrNull().hasNext()) {
            return (Map.Entry) mapIteratorOrNull().next();
        }
        return (Map.Entry) SortedEntryMap.getSlots(owner).get(--remaining);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public MapEntryIterator(SortedEntryMap owner, MapIteratorAccess access) {
        this(owner);
    }
}
