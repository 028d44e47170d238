/*
 * Insertion-ordered set of longs kept in a growable array. contains is linear, and removal shifts
 * later entries left. count is the number of live slots; entries at or past count are stale and
 * ignored.
 */
package unnamed;

import java.util.Arrays;

public final class LongSet {

    public int count;

    public long[] values = new long[2];

    public final boolean addIfAbsent(long element) {
        if (!contains(element)) {
            // Appends at position count, so order of first insertion is kept.
            setAt(count, element);
            return true;
        }
        return false;
    }

    public final boolean add(long value) {
        return this.addIfAbsent(value);
    }

    public final void clear() {
        count = 0;
    }

    public final boolean contains(long value) {
        int i = 0;
        for (int n = count; i < n; i++) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }

    public final long get(int index) {
        // Passes the stored value through IdValues.fromLong, and remove compares against that
        // result; contains compares the raw stored value.
        return IdValues.fromLong(values[index]);
    }

    public int size() {
        return count;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public boolean remove(long value) {
        int length = count;
        for (int i = 0; i < length; i++) {
            if (value == get(i)) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }

    public boolean removeValue(long value) {
        return remove(value);
    }

    public final boolean removeAt(int index) {
        // Indices at or past count return false. Example: values [a,b,c] with count 3 and
        // removeAt(0) shift to [b,c,c] with count 2.
        if (index >= count) {
            return false;
        }
        for (int i = index, count = this.count - 1; i < count; i++) {
            values[i] = values[i+1];
        }
        this.count--;
        return true;
    }

    public final void setAt(int index, long element) {
        // Example: length 2 and setAt(2, x) grows to max(3, 4) = 4 slots.
        if (index >= values.length) {
            // grow
            values = Arrays.copyOf(values, Math.max(index + 1, values.length * 2));
        }
        values[index] = element;
        // Writing past count extends count to index + 1. Slots skipped in between become live with
        // whatever the array holds, which is zero in newly grown space.
        if (index >= count) {
            count = index + 1;
        }
    }
}
