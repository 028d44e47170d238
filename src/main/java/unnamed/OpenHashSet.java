/*
 * A hash set using open addressing with linear probing over a power-of-two table, with no
 * per-entry objects. add probes from the mixed hash until it finds the element or an empty slot,
 * and doubles the table once size reaches the threshold. remove shifts later entries of the same
 * probe run back into the hole, so lookups never stop early at a gap. toArray exposes the raw
 * table, nulls included, and null elements fail because hashCode is called on them.
 */
package unnamed;

import io.reactivex.internal.util.Pow2;

public final class OpenHashSet<T> {

  public final float loadFactor;

  public T[] table;
  public int mask;
  public int threshold;
  public int size;

  public OpenHashSet(int expected, float loadFactor) {
    this.loadFactor = loadFactor;
    // The capacity is rounded up to a power of two so the mask can replace a modulo; expected 10
    // gives capacity 16, mask 15 and threshold 12 at a load factor of 0.75.
    int capacity = Pow2.roundToPowerOfTwo(expected);
    mask  = capacity - 1;
    threshold = (int) (capacity * loadFactor);
    table = (T[]) new Object[capacity];
  }

  public OpenHashSet() {
    this(16, 0.75F);
  }

  public static int hash(int hashCode) {
    // Multiplies by a fixed odd constant and folds the high half into the low half, so the low
    // bits kept by the mask depend on every bit of hashCode.
    int h = hashCode * -1640531527;
    return h ^ (h >>> 16);
  }

  public boolean add(T e) {
    final T[] squashSetTable = table;
    final int mask = this.mask;
    int pos = hash(e.hashCode()) & mask;
    T item = squashSetTable[pos];

    if (item != null) {
      if (item.equals(e)) {
        return false;
      }

      for (;;) {
        pos = (pos + 1) & mask;
        item = squashSetTable[pos];
        if (item == null) {
          break;
        }
        if (item.equals(e)) {
          return false;
        }
      }
    }

    squashSetTable[pos] = e;
    size++;
    // Growing right after an insert keeps empty slots in the table, so the probe loops always end.
    if (size >= threshold) {
      resize();
    }
    return true;
  }

  public Object[] toArray() {
    return table;
  }

  public void resize() {
    final T[] old = this.table;
    int mask = this.mask;
    // For example, capacity 16 holding 12 entries grows to 32 with a threshold of 24.
    int newCap = (mask + 1) << 1;
    mask = newCap - 1;
    T[] table = (T[]) new Object[newCap];

    int pos;
    // Scans the old table backward, skipping empty slots, and stops after exactly size entries
    // have been placed.
    for (int remaining = this.size, oldPos = old.length; remaining-- != 0; table[pos] = old[oldPos]) {
      while (old[--oldPos] == null) {
      }

      if (table[pos = (hash(old[oldPos].hashCode()) & mask)] != null) {
        do {
          pos = (pos + 1) & mask;
        } while (table[pos] != null);
      }
    }

    this.mask = mask;
    this.threshold = (int) (newCap * loadFactor);
    this.table = table;
  }

  public boolean remove(T e) {
    T[] table = this.table;
    int mask = this.mask;
    int pos = hash(e.hashCode()) & mask;
    T item = table[pos];

    if (item == null) {
      return false;
    }
    if (item.equals(e)) {
      return shiftBackwards(pos, table, mask);
    }

    for (;;) {
      pos = (pos + 1) & mask;
      item = table[pos];

      if (item == null) {
        return false;
      }
      if (item.equals(e)) {
        return shiftBackwards(pos, table, mask);
      }
    }
  }

  public boolean shiftBackwards(int index, T[] table, int mask) {
    size--;

    for (;;) {
      int last = index;
      index = (index + 1) & mask;
      for (;;) {
        T val = table[index];
        if (val == null) {
          table[last] = null;
          return true;
        }
        int slot = hash(val.hashCode()) & mask;


        // val moves into the hole only if its home slot is not cyclically within (last, index].
        // For example, with mask 7 and a hole at 2, an entry at 4 whose home is 2 moves, while one
        // at 3 whose home is 3 stays.
        if ((last <= index) ? (last >= slot || slot > index) : (last >= slot && slot > index)) {
          table[last] = val;
          break;

        }
        index = (index + 1) & mask;
      }
    }
  }
}
