/*
 * Lazily skips the first count items of a source sequence. drop and take fold into a new sequence
 * over the original source while the summed index fits in an int, so repeated drops do not nest.
 * When the sum overflows, they wrap this sequence instead. Each iteration gets a fresh iterator,
 * which discards the skipped prefix on the first hasNext or next call.
 */
package unnamed;

import java.util.Iterator;

public final class DropSequence<T> implements ItemIterable<T>, DroppableSequence<T> {
    public final ItemIterable<T> source;
    public final int count;

    public DropSequence(ItemIterable<? extends T> source, int count) {
        this.source = (ItemIterable<T>) source;
        this.count = count;
        // A negative count is rejected, and the value is passed to failWithValue.
        if (!(this.count >= 0)) {
            Requirements.failWithValue("count must be non-negative, but was ", this.count, 46);
            throw null;
        }
    }

    @Override
    public ItemIterable<T> drop(int n) {
        // For count 5 and n 10, newCount is 15 and the result is DropSequence(source, 15). If
        // count + n wraps past Integer.MAX_VALUE the sum is negative, so this sequence is wrapped
        // instead.
        int newCount = this.count + n;
        return newCount < 0 ? new DropSequence<>(this, n) : new DropSequence<>(this.source, newCount);
    }

    @Override
    public ItemIterable<T> take(int n) {
        // A take after a drop becomes a SubSequence of the source. For count 3 and n 4, it starts
        // at index 3 with end index 7.
        int end = this.count + n;
        return end < 0 ? new TakeSequence<>(this, n) : new SubSequence<>(this.source, this.count, end);
    }

    @Override
    public Iterator<T> iterator() {
        // Skips the first count items lazily before handing out the rest.
        final class DropIterator implements Iterator<T>, ReadOnlyMarker {
            public final Iterator<T> iterator;
            public int left;

            public DropIterator(DropSequence<T> sequence) {
                iterator = DropSequence.getSource(sequence).iterator();
                left = DropSequence.getCount(sequence);
            }

            /**
             * Runs before every hasNext and next call. Once left reaches zero it costs one
             * comparison, and a source shorter than count simply ends the loop early.
             */
            public final void skip() {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next();
                    left--;
                }
            }

            @Override
            public boolean hasNext() {
                skip();
                return iterator.hasNext();
            }

            @Override
            public T next() {
                skip();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }

    public static final ItemIterable getSource(DropSequence sequence) {
        return sequence.source;
    }

    public static final int getCount(DropSequence sequence) {
        return sequence.count;
    }
}
