/*
 * Provides a two-way list iterator over the positions 0 to size, and subclasses supply only
 * element lookup by index. The cursor sits between elements: next reads at the position and then
 * advances, while previous steps back and then reads, so alternating calls return the same
 * element.
 */
package unnamed;

public abstract class BoundedListIterator<E> extends UnmodifiableListIteratorBase<E> {
    public final int size;
    public int position;

    public BoundedListIterator(int size, int position) {
        // Rejects a start position outside 0..size before any state is set.
        IndexChecks.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            // Post-increment: position 2 reads index 2 and leaves position at 3.
            return get(this.position++);
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            this.position--;
            return get(this.position);
        }
        IteratorErrors.noSuchElement();
        return null;
    }
}
