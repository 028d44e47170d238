/*
 * Key set view over a StateMap. Membership checks and removals go straight to the map, add and
 * addAll always end in an exception, and iteration walks the entries of the map's readable record.
 * retainAll builds a trimmed copy of the map and installs it only if the map's modification count
 * is unchanged; otherwise it retries with a fresh read.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class KeySetView<K, V> extends MapBackedSet<K, V, K> {
    public KeySetView(StateMap<K, V> map) {
        super(map);
    }

    @Override
    public boolean add(Object k) {
        // addUnsupported never returns normally, so the Boolean cast is never reached.
        return (Boolean) (Object) addUnsupported((K) k);
    }

    @Override
    public boolean addAll(Collection collection) {
        return (Boolean) (Object) addAllUnsupported(collection);
    }

    @Override
    public boolean contains(Object obj) {
        return getMap().containsKey(obj);
    }

    @Override
    public boolean containsAll(Collection<? extends Object> collection) {
        // Stops at the first missing key; an empty collection gives true.
        for (Object containsKey : collection) {
            if (!getMap().containsKey(containsKey)) {
                return false;
            }
        }
        return true;
    }

    public Void addUnsupported(K k) {
        StateMapSupport.unsupported();
        throw new NothingValueException();
    }

    public Void addAllUnsupported(Collection<? extends K> collection) {
        StateMapSupport.unsupported();
        throw new NothingValueException();
    }

    @Override
    public MutableKeysIterator<K, V> iterator() {
        return new MutableKeysIterator<>(getMap(), ((ReadOnlySet) getMap().getReadable().getMap().entrySet()).iterator());
    }

    @Override
    public boolean remove(Object obj) {
        // Reports true only when the map returns a non-null previous value for the key.
        if (getMap().remove(obj) != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<? extends Object> collection) {
        // Returns true if any element removed something. A repeated element removes its key once,
        // and the later attempts return null.
        boolean z = false;
        for (Object remove : collection) {
            if (getMap().remove(remove) != null) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean retainAll(Collection<? extends Object> collection) {
        // The argument is copied into a set once, so each key check below does not rescan the
        // collection.
        Set keys = CollectionUtils.toSet((Iterable) collection);
        StateMap<K, V> map = getMap();
        boolean changed = false;
        boolean written;
        do {
            PersistentMapValue oldMap;
            int modification;
            // The current map and its modification count are read together under the lock, so the
            // count matches the map the builder starts from.
            synchronized (StateMapSupport.lock()) {
                SnapshotRecord firstRecord = map.getFirstRecord();
                StateMap.MapRecord current = SnapshotHelpers.readable((StateMap.MapRecord) firstRecord);
                oldMap = current.getMap();
                modification = current.getModification();
            }
            PersistentMapValue.Builder builder = oldMap.newBuilder();
            Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
            written = true;
            while (it.hasNext()) {
                Map.Entry<K, V> entry = it.next();
                // changed becomes true as soon as any key is missing from keys, and it stays true
                // across retries.
                if (!keys.contains(entry.getKey())) {
                    builder.remove(entry.getKey());
                    changed = true;
                }
            }
            PersistentMapValue newMap = builder.buildMap();
            // When nothing was removed, the new map equals the old one and the method returns
            // without writing. For example, retaining keys {a, b} over the map {a} leaves the map
            // as it is.
            if (ObjectUtils.areEqual(newMap, oldMap)) {
                return changed;
            }
            SnapshotRecord firstRecord = map.getFirstRecord();
            StateMap.MapRecord record = (StateMap.MapRecord) firstRecord;
            SnapshotHelpers.ensureInitialized();
            SnapshotScope snapshot;
            synchronized (SnapshotHelpers.getLock()) {
                snapshot = SnapshotScope.Companion.current();
                StateMap.MapRecord writable = SnapshotHelpers.writableRecord(record, map, snapshot);
                // only apply when no other writer changed the map since it was read
                synchronized (StateMapSupport.lock()) {
                    // Example: the map was read with modification 4, and another writer has since
                    // moved it to 5. The check fails, written becomes false, and the loop starts
                    // over from a fresh read.
                    if (writable.getModification() == modification) {
                        writable.setMap(newMap);
                        writable.setModification(writable.getModification() + 1);
                    } else {
                        written = false;
                    }
                }
            }
            // notifyWrite runs after each attempt, whether or not the map was replaced.
            SnapshotHelpers.notifyWrite(snapshot, map);
        } while (!written);
        return changed;
    }
}
