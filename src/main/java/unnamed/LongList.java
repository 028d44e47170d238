/*
 * Growable list of primitive longs kept in an array. Only the first size slots are content. add
 * writes at index size and then counts the new value, and toArray returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class LongList extends PrimitiveList<long[]> {
    public int size;
    public long[] values;

    /**
     * The given array becomes the backing store and every element counts as content.
     * ensureCapacity(10) then reallocates if it holds fewer than 10 slots.
     */
    public LongList(long[] initialCapacity) {
        this.values = initialCapacity;
        this.size = initialCapacity.length;
        ensureCapacity(10);
    }


    /**
     * Reallocates only when the array is shorter than minCapacity and copies the existing values
     * over. The new length comes from sy5.d applied to minCapacity and twice the old length.
     */
    @Override
    public void ensureCapacity(int minCapacity) {
        long[] current = values;
        if (current.length < minCapacity) {
            values = Arrays.copyOf(current, sy5.d(minCapacity, values.length * 2));
        }
    }

    @Override
    public int size() {
        return this.size;
    }

    public final void add(long value) {
        reserve$default(this, 0, 1, null);
        long[] array = values;
        // The old size is the write index, and size is incremented before the value is stored
        // there.
        int size = size();
        this.size = size + 1;
        array[size] = value;
    }

    @Override
    public long[] toArray() {
        return Arrays.copyOf(values, size());
    }
}
